/*
 * Builds one collection of actions and turns it into both a menu bar and a toolbar, so each
 * ActionGroup becomes a menu and a toolbar drop-down with the same entries, and each leaf action
 * prints its own text when triggered.
 */
package com.elnenia.examples.controlfx.items.action;

import com.elnenia.examples.controlfx.ControlBaseSample;

import java.util.Arrays;
import java.util.Collection;

import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;

import org.controlsfx.control.action.Action;
import org.controlsfx.control.action.ActionGroup;
import org.controlsfx.control.action.ActionUtils;

/**
 * 同一组 Action 分别生成菜单栏与工具栏
 */
public class ActionGroupSample extends ControlBaseSample {

    @Override
    public Region getPane() {
        // Separators inside a group split its items; the one at top level separates the edit group
        // from the help group.
        Collection<Action> actions = Arrays.asList(
                new ActionGroup("file", createAction("new"), createAction("open"), ActionUtils.ACTION_SEPARATOR, createAction("save")),
                new ActionGroup("edit", createAction("cut"), createAction("copy"), createAction("paste")),
                ActionUtils.ACTION_SEPARATOR,
                // a menu bar shows a bare action as an empty menu, so help is a group too
                new ActionGroup("help", createAction("help")));
        return new VBox(ActionUtils.createMenuBar(actions), ActionUtils.createToolBar(actions, ActionUtils.ActionTextBehavior.SHOW));
    }

    private Action createAction(String text) {
        // The handler captures text, so each action reports which entry fired.
        return new Action(text, event -> System.out.println("action : " + text));
    }

    @Override
    public String getSourceCodeName() {
        return "action_group_code";
    }

    @Override
    public Region getCommentPane() {
        return null;
    }
}
