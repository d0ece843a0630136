/*
 * Shows ControlsFX decorations on three stacked text fields. The first gets a red square at its
 * bottom-left, and the second gets a green square at its centre-right plus the "success" style
 * class. The third gets an image at its bottom-right. getPane builds the VBox and fields and then
 * attaches each decoration, using the two private helpers to create the graphic nodes.
 */
package com.elnenia.examples.controlfx.items.decorations;

import com.elnenia.examples.controlfx.ControlBaseSample;

import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import org.controlsfx.control.decoration.Decorator;
import org.controlsfx.control.decoration.GraphicDecoration;
import org.controlsfx.control.decoration.StyleClassDecoration;

/**
 * ControlsFxControl教程之decoration（用来向委托对象中，添加各种装饰效果）
 * 
 *
 */
public class DecorationSample extends ControlBaseSample {

	public DecorationSample() {
	}
	
	@Override
	public Region getPane() {
		VBox vBox = new VBox(10.0);
		// The stylesheet must be on the classpath root; otherwise getResource returns null and
		// toExternalForm throws a NullPointerException.
		vBox.getStylesheets().add(DecorationSample.class.getResource("/css/decorations.css").toExternalForm());
		TextField textField1 = new TextField();
		TextField textField2 = new TextField();
		TextField textField3 = new TextField();
		
		vBox.getChildren().addAll(textField1, textField2, textField3);
		// The Pos value picks the edge or corner of the field where the graphic is anchored.
		Decorator.addDecoration(textField1, new GraphicDecoration(createDecoratorNode(Color.RED), Pos.BOTTOM_LEFT));
		
		Decorator.addDecoration(textField2, new GraphicDecoration(createDecoratorNode(Color.GREEN), Pos.CENTER_RIGHT));
		// A StyleClassDecoration adds a CSS style class instead of a graphic, so textField2
		// carries two decorations at once.
		Decorator.addDecoration(textField2, new StyleClassDecoration("success"));
		
		Decorator.addDecoration(textField3, new GraphicDecoration(createImageNode(), Pos.BOTTOM_RIGHT));
		return vBox;
	}
	
	/**
	 * Makes a new 7×7 filled square on each call, because a JavaFX node can have only one parent
	 * and each field needs its own marker.
	 */
	private Node createDecoratorNode(Color color) {
		Rectangle d = new Rectangle(7, 7);
		d.setFill(color);
		return d;
	}
	
	
	private Node createImageNode() {
		// With no URL scheme, the path is resolved as a classpath resource from the root.
		Image image = new Image("/img/security-low.png");
		return new ImageView(image);
	}

	@Override
	public String getSourceCodeName() {
		return "decoration_code";
	}

	@Override
	public Region getCommentPane() {
		return null;
	}

	@Override
	public String toString() {
		return "DecorationSample";
	}
}
