/*
 * Turns annotated methods of this sample into ControlsFX actions and shows them as toolbar
 * buttons. The constructor registers the methods with ActionMap, and getPane later looks the
 * actions up by id, so registration must come first.
 */
package com.elnenia.examples.controlfx.items.action;

import com.elnenia.examples.controlfx.ControlBaseSample;

import javafx.scene.control.ToolBar;
import javafx.scene.layout.Region;

import org.controlsfx.control.action.ActionMap;
import org.controlsfx.control.action.ActionProxy;
import org.controlsfx.control.action.ActionUtils;

/**
 * 用 @ActionProxy 注解方法生成 Action，"custom" 由 HelloCustomActionFactory 生成
 */
public class ActionProxySample extends ControlBaseSample {

    public ActionProxySample() {
        // Scans this object's @ActionProxy methods, private ones included, and stores an action
        // for each under its id, which defaults to the method name.
        ActionMap.register(this);
    }

    @ActionProxy(text = "hello")
    private void hello() {
        System.out.println("hello action");
    }

    /**
     * The factory attribute names a class that ActionMap instantiates to build this action in
     * place of its default factory.
     */
    @ActionProxy(text = "custom", factory = "com.elnenia.examples.controlfx.items.action.HelloCustomActionFactory")
    private void custom() {
        System.out.println("custom action");
    }

    @Override
    public Region getPane() {
        return new ToolBar(ActionUtils.createButton(ActionMap.action("hello")), ActionUtils.createButton(ActionMap.action("custom")));
    }

    @Override
    public String getSourceCodeName() {
        return "action_proxy_code";
    }

    @Override
    public Region getCommentPane() {
        return null;
    }
}
