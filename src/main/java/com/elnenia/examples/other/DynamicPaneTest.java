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
     * Each flag must mirror whether its pane is currently a child of the root. The handlers test
     * the flag, not the children list, so adding or removing elsewhere breaks the toggle.
     */
    boolean stackPane1Show = false;
    boolean stackPane2Show = false;
    /**
     * Created once and reused, so each toggle removes and re-adds the same node, and re-applying
     * the size and style on every show changes nothing.
     */
    StackPane stackPane_tmp1 = new StackPane();
    StackPane stackPane_tmp2 = new StackPane();
    @Override
    public void start() {
        // Children added to the root at runtime line up top-left instead of centred.
        getRoot().setAlignment(Pos.TOP_LEFT);
        BorderPane borderPane = new BorderPane();
        addNode(borderPane);

        HBox hBox = new HBox(10);
        JFXButton jfxButton = new JFXButton("1");
        jfxButton.setPrefSize(20, 20);
        JFXButton jfxButton1 = new JFXButton("2");
        jfxButton1.setPrefSize(20, 20);
        hBox.getChildren().addAll(jfxButton, jfxButton1);
        HBox hBox1 = new HBox(10);
        StackPane stackPane = new StackPane();
        stackPane.setPrefWidth(20);
        stackPane.autosize();
        StackPane stackPane1 = new StackPane();
        stackPane1.setPrefWidth(20);
        stackPane1.autosize();
        hBox1.getChildren().addAll(stackPane, stackPane1);


        VBox vBox = new VBox();
        vBox.getChildren().addAll(hBox, hBox1);

        jfxButton.setOnMouseClicked((event) -> {
            if (stackPane1Show){
                getRoot().getChildren().remove(stackPane_tmp1);
                stackPane1Show = false;
            } else {
                stackPane_tmp1.setPrefSize(50,50);
                // The max size caps the pane at 50x50; without it, a stretching parent such as a
                // StackPane would grow it past its preferred size.
                stackPane_tmp1.setMaxHeight(50);
                stackPane_tmp1.setMaxWidth(50);
                stackPane_tmp1.setStyle("-fx-background-color: black");
                // The square lies over the buttons; clicks pass through it to them.
                stackPane_tmp1.setMouseTransparent(true);

                getRoot().getChildren().add(stackPane_tmp1);
                stackPane1Show = true;
                System.out.println("add");
            }
        });
        jfxButton1.setOnMouseClicked((event) -> {
            if (stackPane2Show){
                getRoot().getChildren().remove(stackPane_tmp2);
                stackPane2Show = false;
            } else {

                // Same toggle as the first button, with its own flag and node, so the two squares
                // show and hide independently.
                stackPane_tmp2.setPrefSize(50,50);
                stackPane_tmp2.setStyle("-fx-background-color: blue");
                stackPane_tmp2.setMaxHeight(50);
                stackPane_tmp2.setMaxWidth(50);
                stackPane_tmp2.setMouseTransparent(true);

                getRoot().getChildren().add(stackPane_tmp2);
                stackPane2Show = true;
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
