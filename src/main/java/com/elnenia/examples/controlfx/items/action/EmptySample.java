/*
 * A placeholder sample that only carries a label: it builds no pane, names no source code and has
 * no comment pane, and toString returns the constructor's text.
 */
package com.elnenia.examples.controlfx.items.action;

import com.elnenia.examples.controlfx.ControlBaseSample;

import javafx.scene.layout.Region;

/**
 * 空sample
 * 
 *
 */
public class EmptySample extends ControlBaseSample {
	private String text;
	
	public EmptySample(String text) {
		this.text = text;
	}
	
	@Override
	public Region getPane() {
		return null;
	}

	@Override
	public String getSourceCodeName() {
		return null;
	}
	

	@Override
	public Region getCommentPane() {
		return null;
	}

	@Override
	public String toString() {
		return text;
	}
}
