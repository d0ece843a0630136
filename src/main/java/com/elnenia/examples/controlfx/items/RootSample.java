/*
 * Supplies the top-level sample: a StackPane centring the text "root", with "root_code" as its
 * source-code name and no comment pane.
 */
package com.elnenia.examples.controlfx.items;

import com.elnenia.examples.controlfx.ControlBaseSample;

import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Text;

/**
 * 最上层
 * 
 *
 */
public class RootSample extends ControlBaseSample {

	public RootSample() {
	}

	@Override
	public Region getPane() {
		return new StackPane(new Text("root")); // 返回stackpane
	}

	@Override
	public String getSourceCodeName() {
		return "root_code";
	}
	
	@Override
	public Pane getCommentPane() {
		return null;
	}

	@Override
	public String toString() {
		return "root";
	}
}
