/*
 * Builds a split-pane demo with two StackPanes, each centring a label text, and gives
 * "split_pane_code" as its source-code name with no comment pane.
 */
package com.elnenia.examples.controlfx.items;

import com.elnenia.examples.controlfx.ControlBaseSample;

import javafx.scene.control.SplitPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Text;

/**
 * 拆分panel demo
 * 
 *
 */
public class SplitPaneSample extends ControlBaseSample {

	public SplitPaneSample() {
	}

	@Override
	public Region getPane() {
		SplitPane splitPane = new SplitPane();
		// SplitPane is horizontal by default, so divider 0 at 0.6 gives pane1 about 60% of the
		// width and pane2 the remaining 40%.
		splitPane.setDividerPosition(0, 0.6);
		StackPane pane1 = new StackPane(new Text("pane1"));
		StackPane pane2 = new StackPane(new Text("pane2"));

		splitPane.getItems().addAll(pane1, pane2);
		return splitPane;
	}

	@Override
	public String getSourceCodeName() {
		return "split_pane_code";
	}

	@Override
	public Pane getCommentPane() {
		return null;
	}

	@Override
	public String toString() {
		return "split pane";
	}
}
