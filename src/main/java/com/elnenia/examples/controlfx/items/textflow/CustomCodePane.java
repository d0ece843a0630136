/*
 * Shows tokens as rows of read-only text areas inside a bordered TextFlow, sixteen tokens to a
 * row. append creates a new row whenever the running token count is a multiple of sixteen and
 * otherwise adds to the last row, so rows continue across calls. allTextLength counts tokens, not
 * characters. Every row shares one click handler that selects the text of all rows, so a click on
 * any row highlights the whole dump.
 */
package com.elnenia.examples.controlfx.items.textflow;

import java.util.ArrayList;
import java.util.List;

import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.control.TextArea;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.TextAlignment;
import javafx.scene.text.TextFlow;

/**
 * 自定义二进制代码展示面板
 */
public class CustomCodePane extends StackPane {

    /**
     * gui components
     */
    private TextFlow textFlow;

    /**
     * fields
     * 输出的所有文本长度
     */
    private int allTextLength = 0;
    /**
     * 每行输出多少个文本
     */
    private final int lengthPerLine = 16;
    /**
     * 每行一个文本框
     */
    private final List<TextArea> textAreas = new ArrayList<>();
    /**
     * The handler is given the same live list that rows are added to, so rows created after
     * construction are covered too.
     */
    private final SelectAllHandler<MouseEvent> selectAllHandler = new SelectAllHandler<>(textAreas);

    public CustomCodePane() {
        textFlow = new TextFlow();
        textFlow.setStyle("-fx-border-color: black;-fx-border-width: 1");
        textFlow.setPrefSize(600, 300);
        this.setStyle("-fx-background-color: rgba(0,0,0,0.11)");
        this.setAlignment(Pos.CENTER_LEFT);
        this.getChildren().add(textFlow);
        textFlow.setTextAlignment(TextAlignment.JUSTIFY);
        textFlow.setLineSpacing(5);
    }

    /**
     * Appends the tokens space separated, lengthPerLine to a line; a line left short by an earlier
     * call is filled first.
     */
    public void append(String[] text) {
        for (String token : text) {
            // The count is 0 on the first token, so the first row is created here. With 20 tokens
            // already shown (16 in row one, 4 in row two), a call with 13 tokens puts 12 into row
            // two and starts row three at the 13th.
            if (allTextLength % lengthPerLine == 0) {
                TextArea textArea = generateNewTextArea();
                textArea.setPrefRowCount(1);
                textArea.setOnMouseClicked(selectAllHandler);
                textAreas.add(textArea);
                textFlow.getChildren().add(textArea);
            }
            TextArea line = textAreas.get(textAreas.size() - 1);
            // Only a freshly created row has length 0, so every token but the first on a row gets
            // one leading space.
            line.appendText(line.getLength() == 0 ? token : " " + token);
            allTextLength++;
        }
    }

    /**
     * Shared by every row; a click anywhere selects the full text of each text area.
     */
    private static class SelectAllHandler<T extends MouseEvent> implements EventHandler<T> {

        private List<TextArea> textAreas;

        public SelectAllHandler(List<TextArea> textAreas) {
            this.textAreas = textAreas;
        }

        @Override
        public void handle(T event) {
            for (TextArea textArea : textAreas) {
                textArea.selectAll();
            }
        }
    }

    /**
     * Each row is monospaced, non-editable, 600 pixels wide, has no background and loads its
     * stylesheet from the classpath path given.
     */
    private TextArea generateNewTextArea() {
        TextArea textArea = new TextArea();
        textArea.setFont(Font.font("monospace", FontWeight.LIGHT, 16));
        textArea.setEditable(false);
        textArea.setBackground(null);
        textArea.setPrefWidth(600);
        textArea.getStylesheets().add("/css/decorations.css");
        return textArea;
    }
}
