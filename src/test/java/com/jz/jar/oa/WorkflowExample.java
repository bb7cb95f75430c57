/*
 * A command-line demo that starts the Spring context from OATestConfig and asks WorkflowProxy for
 * the handler chain of one user, list of companies and workflow. It prints one tab-separated line
 * per handler and then one fresh request identifier.
 */
package com.jz.jar.oa;

import com.jz.jar.oa.proxy.WorkflowProxy;
import com.jz.jar.oa.wrapper.WorkflowHandler;

import java.util.Arrays;
import java.util.List;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Prints who handles a request and one request identifier.
 * Arguments: uid, comma-separated company ids, wfid.
 */
public class WorkflowExample {

    public static void main(String[] args){
        // try-with-resources closes the context, and with it its beans, when main returns.
        try(AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(OATestConfig.class)){
            WorkflowProxy proxy = context.getBean(WorkflowProxy.class);
            // Fewer than three arguments end in ArrayIndexOutOfBoundsException. Company ids are
            // split on commas and not trimmed.
            List<WorkflowHandler> handlers = proxy.getWorkflowHandlers(args[0], Arrays.asList(args[1].split(",")), args[2]);
            // A null list means the uid matched no user, as WorkflowProxyTest's unknown-user case
            // shows.
            if(null == handlers){
                System.out.println("unknown user " + args[0]);
                return;
            }
            for(WorkflowHandler h : handlers){
                // Each line holds step, handle name, name and uid, then whether the handler
                // approves or is only copied.
                System.out.println(h.getStep() + "\t" + h.getHandleName() + "\t" + h.getName() + "\t" + h.getUid() + (h.getIsCarbonCopy() ? "\tcarbon copy" : "\tapproval"));
            }
            System.out.println("identify: " + proxy.getIdentify());
        }
    }
}
