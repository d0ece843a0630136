/*
 * A standalone application that puts a scroll pane holding a TextFlow of long text into a 600 by
 * 600 AnchorPane. The scroll pane is passed to RegionDragResizableUtil.makeResizeAndDraggable with
 * the arguments shown before the scene is shown.
 */
package com.elnenia.examples.other;

import com.elnenia.util.RegionDragResizableUtil;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;
import javafx.stage.Stage;

public class DraggableAndResizableTest extends Application {
    @Override
    public void start(Stage primaryStage) throws Exception {
        AnchorPane rootPane = new AnchorPane();
        rootPane.setPrefSize(600, 600);
        StackPane stackPane = new StackPane();
        stackPane.setPrefSize(300, 300);
        stackPane.setStyle("-fx-background-color: rgba(0,0,0,0.07)");

        TextFlow textFlow = new TextFlow();
        Text text = new Text();
        // textString is an instance field initialised at construction, so it is already set when
        // start runs even though it is declared below.
        text.setText(textString);

        ScrollPane scrollPane = new ScrollPane();
        scrollPane.setPrefSize(300, 100);

        textFlow.getChildren().add(text);
        textFlow.setLineSpacing(5);
        // A fixed preferred width makes the text wrap into lines about 300 pixels wide, and the
        // 100-pixel-high scroll pane shows only a few of them at a time.
        textFlow.setPrefWidth(300);
        scrollPane.setContent(textFlow);
        RegionDragResizableUtil.makeResizeAndDraggable(scrollPane, 2, true, true, true);
        rootPane.getChildren().add(scrollPane);

        primaryStage.setScene(new Scene(rootPane));
        primaryStage.show();

    }

    /**
     * Several paragraphs separated by newlines, long enough to overflow the scroll pane's
     * viewport.
     */
    private String textString = "小说，以刻画人物形象为中心，通过完整的故事情节和环境描写来反映社会生活的文学体裁。\n" +
            "人物、情节、环境是小说的三要素。情节一般包括开端、发展、高潮、结局四部分，有的包括序幕、尾声。环境包括自然环境和社会环境。 小说按照篇幅及容量可分为长篇、中篇、短篇和微型小说（小小说）。按照表现的内容可分为神话、仙侠、武侠、古传、当代等。按照体制可分为章回体小说、日记体小说、书信体小说、自传体小说。按照语言形式可分为文言小说和白话小说。\n" +
            "小说与诗歌、散文、戏剧，并称“四大文学体裁”。\n" +
            "小说刻画人物的方法：心理描写、动作描写、语言描写、外貌描写、神态描写，同时，小说是一种写作方法。";
}
