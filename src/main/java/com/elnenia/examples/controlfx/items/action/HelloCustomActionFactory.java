/*
 * A ControlsFX action factory that builds HelloCustomAction wrappers for annotated methods in
 * place of the default action type.
 */
package com.elnenia.examples.controlfx.items.action;

import java.lang.reflect.Method;

import org.controlsfx.control.action.ActionProxy;
import org.controlsfx.control.action.AnnotatedAction;
import org.controlsfx.control.action.DefaultActionFactory;

/**
 * Action factory that creates {@link HelloCustomAction} instances.
 *
 */
public class HelloCustomActionFactory extends DefaultActionFactory {

    public AnnotatedAction createAction(ActionProxy annotation, Method method, Object target) {
        AnnotatedAction action = new HelloCustomAction(annotation.text(), method, target);
        // The constructor only takes the annotation's text; this call applies the annotation's
        // other settings to the new action.
        configureAction(annotation, action);
        return action;
    }
}
