/*
 * A test application with a BorderPane holding two buttons and a row of two empty placeholders at
 * the top, and a label on the left. Button 1 toggles a 50 by 50 black square and button 2 a blue
 * one. A click adds the square to the root StackPane or removes it, and a boolean flag per square
 * tracks whether it is currently in the root. The squares are stacked over the BorderPane at the
 * root's top-left corner. They are mouse-transparent, so the buttons under them can still be
 * clicked to remove them again.
 */
package com.elnenia.examples.other;

import com.jfoenix.controls.JFXButton;
import com.elnenia.TestMainApplicaton;

import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;

public class DynamicPaneTest extends TestMainApplicaton {
    /**
     * Each flag must match whether its square is currently a child of the root; the handlers
     * branch on it to choose between remove and add.
     */
    boolean blackSquareShown = false;
    boolean blueSquareShown = false;
    StackPane blackSquare = new StackPane();
    StackPane blueSquare = new StackPane();
    @Override
    public void start() {
        // Children of the root stack from its top-left corner, so the squares land over the
        // buttons.
        getRoot().setAlignment(Pos.TOP_LEFT);
        BorderPane borderPane = new BorderPane();
        addNode(borderPane);

        HBox hBox = new HBox(10);
        JFXButton button1 = new JFXButton("1");
        button1.setPrefSize(20, 20);
        JFXButton button2 = new JFXButton("2");
        button2.setPrefSize(20, 20);
        hBox.getChildren().addAll(button1, button2);
        HBox hBox1 = new HBox(10);
        // Two empty panes of preferred width 20 form a second row under the buttons; autosize
        // sizes each to its preferred size at once.
        StackPane stackPane = new StackPane();
        stackPane.setPrefWidth(20);
        stackPane.autosize();
        StackPane stackPane1 = new StackPane();
        stackPane1.setPrefWidth(20);
        stackPane1.autosize();
        hBox1.getChildren().addAll(stackPane, stackPane1);


        VBox vBox = new VBox();
        vBox.getChildren().addAll(hBox, hBox1);

        button1.setOnMouseClicked((event) -> {
            if (blackSquareShown){
                getRoot().getChildren().remove(blackSquare);
                blackSquareShown = false;
            } else {
                // Without the max sizes, the StackPane root would stretch the square to fill
                // itself; capping them keeps it 50 by 50.
                blackSquare.setPrefSize(50,50);
                blackSquare.setMaxHeight(50);
                blackSquare.setMaxWidth(50);
                blackSquare.setStyle("-fx-background-color: black");
                // The square lies over the buttons; clicks pass through it to them.
                blackSquare.setMouseTransparent(true);

                // Added to the root rather than the BorderPane, and last, so it is drawn above the
                // layout.
                getRoot().getChildren().add(blackSquare);
                blackSquareShown = true;
                System.out.println("add");
            }
        });
        button2.setOnMouseClicked((event) -> {
            if (blueSquareShown){
                getRoot().getChildren().remove(blueSquare);
                blueSquareShown = false;
            } else {

                blueSquare.setPrefSize(50,50);
                blueSquare.setStyle("-fx-background-color: blue");
                blueSquare.setMaxHeight(50);
                blueSquare.setMaxWidth(50);
                blueSquare.setMouseTransparent(true);

                // If both squares are shown, the one added later is drawn on top.
                getRoot().getChildren().add(blueSquare);
                blueSquareShown = true;
                System.out.println("add");
            }
        });

        // 边框
        borderPane.setTop(vBox);
        borderPane.setLeft(new Label("okokokok"));




    }

    @Override
    public void startBackground() {

    }

    @Override
    public String stageName() {
        return "dynamic pane test";
    }

    @Override
    public void releaseAllResource() {

    }
}
