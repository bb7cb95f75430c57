/*
 * Holds a fixed user id that workflow routing uses as the CEO.
 */
package com.jz.jar.oa.finals;

public class OAFinial {
	public static final String CEO = "ohtwbdzdbqvbrlwl";	//CEO的uid也是写死的
}
