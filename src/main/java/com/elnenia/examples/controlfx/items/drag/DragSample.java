/*
 * Demonstrates JavaFX drag and drop using one image label that acts as both drag source and drop
 * target, plus a second label that mirrors the drag. Dragging the image label starts a move
 * gesture that carries a snapshot of the label and a value stored under a custom data format.
 * While the gesture passes over the same label, the copy label shows that snapshot. Each step is
 * printed to standard output. getPane must run first, since it creates the TilePane that addNode
 * fills.
 */
package com.elnenia.examples.controlfx.items.drag;

import com.elnenia.examples.controlfx.ControlBaseSample;
import com.elnenia.util.PlainConponmentUtil;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.WritableImage;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.Region;
import javafx.scene.layout.TilePane;

/**
 * 拖拽示例
 * 
 *
 */
public class DragSample extends ControlBaseSample {
	private ImageView iv = new ImageView(new Image("duke_wave.png"));
	/**
	 * The copy label starts empty and only gets text and a graphic during a drag-over.
	 */
	private Label  copy= new Label();
	/**
	 * dragboard and snapshot are set when a drag is detected and stay null until then.
	 */
	Dragboard dragboard = null;
	WritableImage snapshot = null;
	TilePane tilePane;
	public DragSample() {
	}
	
	@Override
	public Region getPane() {
		// The TilePane uses 10px horizontal and vertical gaps.
		tilePane = new TilePane(10.0, 10.0);
		iv.setPreserveRatio(true);
		iv.setFitHeight(50);
		Label label = new Label("image", iv);
		
		label.setOnDragDetected((MouseEvent event) -> {
			// The source supports only MOVE, and JavaFX allows startDragAndDrop only inside a
			// drag-detected handler.
			dragboard = label.startDragAndDrop(TransferMode.MOVE);
			// This snapshot is both the drag cursor image and the image that the copy label shows
			// during drag-over.
			snapshot = label.snapshot(null, null);
			System.out.println(snapshot);
			dragboard.setDragView(snapshot);
			ClipboardContent cc = new ClipboardContent();
			// The drop-side handlers test only for the presence of this format key, not for the
			// stored value.
			cc.put(PlainConponmentUtil.SERIALIZED_MIME_TYPE, 1111);
			dragboard.setContent(cc);
			System.out.println("detect : " + dragboard );
			event.consume();
		});
		
		// target
		label.setOnDragOver((DragEvent event) -> {
			Dragboard db = event.getDragboard();
			System.out.println("over : " + db.getContent(PlainConponmentUtil.SERIALIZED_MIME_TYPE));
			// Only gestures that carry the custom format are accepted; others are left unconsumed
			// and unaccepted.
			if(db.hasContent(PlainConponmentUtil.SERIALIZED_MIME_TYPE)) {
				// The source offers only MOVE, so accepting COPY_OR_MOVE resolves the transfer to
				// MOVE.
				event.acceptTransferModes(TransferMode.COPY_OR_MOVE);
				copy.setText("t");
				// A fresh ImageView is needed because the snapshot may be shown repeatedly.
				// snapshot is the field set by the drag-detected handler, so the image only
				// matches when the drag started from this label.
				copy.setGraphic(new ImageView(snapshot));
				event.consume();
			}
		});
		
		label.setOnDragDropped((DragEvent event) -> {
			Dragboard db = event.getDragboard();
			System.out.println("drag");
			if(db.hasContent(PlainConponmentUtil.SERIALIZED_MIME_TYPE)) {
				event.acceptTransferModes(TransferMode.COPY_OR_MOVE);
				event.consume();
			}
		});
		
		// Drag-done fires on the source once the gesture ends, whether or not a drop happened;
		// here it only logs.
		label.setOnDragDone((DragEvent event) -> {
			System.out.println("done");
		});
		addNode(label);
		addNode(copy);
		return tilePane;
	}

	private void addNode(Node node) {
		tilePane.getChildren().add(node);
	}
	
	@Override
	public String getSourceCodeName() {
		return "drag_sample_code";
	}

	@Override
	public Region getCommentPane() {
		return null;
	}

}
