/*
 * Demonstrates ControlsFX Borders by wrapping one button in five nested borders and centring the
 * result in a StackPane. "border_code" names its source code, and it has no comment pane.
 */
package com.elnenia.examples.controlfx.items.border;

import com.elnenia.examples.controlfx.ControlBaseSample;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;

import org.controlsfx.tools.Borders;

public class BorderSample extends ControlBaseSample {

	public BorderSample() {
	}
	
	@Override
	public Region getPane() {
		Button button = new Button("btn");
		// Borders are listed from the inside out: 20px padding next to the button, then a green
		// 1px titled line border rounding two of its four corners, more padding, an etched titled
		// border and outer padding. Each inner build() closes one border, and the final build()
		// returns the wrapped node.
		Node wrappedButton = Borders.wrap(button).emptyBorder().padding(20).build()
				.lineBorder().title("Line").color(Color.GREEN).thickness(1).radius(0, 5, 5, 0).build()
				.emptyBorder().padding(20).build()
				.etchedBorder().title("Etched").build()
				.emptyBorder().padding(20).build()
				.build();
		return new StackPane(wrappedButton);
	}

	@Override
	public String getSourceCodeName() {
		return "border_code";
	}

	@Override
	public Region getCommentPane() {
		return null;
	}

	@Override
	public String toString() {
		return "border";
	}
}
