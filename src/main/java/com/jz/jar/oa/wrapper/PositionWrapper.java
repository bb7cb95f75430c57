/*
 * Holds a position's id and name, fixed at construction, as the values of OAPositionService's
 * position map.
 */
package com.jz.jar.oa.wrapper;

/**
 * @Title: PositionWrapper
 */
public class PositionWrapper {
    private String id;
    private String name;

    public PositionWrapper(String id, String name){
        this.id = id;
        this.name = name;
    }

    public String getId(){
        return id;
    }

    public String getName(){
        return name;
    }
}
