/*
 * Builds a split view: on the left a read-only hex dump of a fixed string, on the right the string
 * itself wrapped. A bottom area receives the dump's selected text as the mouse moves. Each dump
 * line carries a line number and an arrow that marks the caret's paragraph.
 */
package com.elnenia.examples.controlfx.items.richtext;

import com.elnenia.examples.controlfx.ControlBaseSample;

import java.util.function.IntFunction;

import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.SplitPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;

import org.fxmisc.richtext.CodeArea;
import org.fxmisc.richtext.LineNumberFactory;

public class LineIndicatorSample extends ControlBaseSample {

    @Override
    public Region getPane() {
        BorderPane borderPane = new BorderPane();
        CodeArea choosenText = new CodeArea();
        SplitPane splitPane = new SplitPane();
        borderPane.setCenter(splitPane);
        borderPane.setBottom(choosenText);
        splitPane.setDividerPosition(0, 0.7);
        CodeArea codeArea = new CodeArea();

        IntFunction<Node> numberFactory = LineNumberFactory.get(codeArea);
        // The arrow follows currentParagraphProperty, so only the paragraph holding the caret
        // shows it.
        IntFunction<Node> arrowFactory = new ArrowFactory(codeArea.currentParagraphProperty());
        IntFunction<Node> graphicFactory = line -> {
            HBox hbox = new HBox(
                    numberFactory.apply(line),
                    arrowFactory.apply(line));
            hbox.setAlignment(Pos.CENTER_LEFT);
            return hbox;
        };
        codeArea.setParagraphGraphicFactory(graphicFactory);
        // Placing the caret at paragraph 0 makes the arrow start on the first line.
        codeArea.moveTo(0, 0);
        String value = "hognafadifjaaaaaaaaaaaaaaaaadsvkfndaiovdanviaoooooooofjklajdfdiiiiiiiiiafaidfnoaaaaaaaaaaaaaaaaaaaaaaaaaaaaasdgjoiegioawengv smaple code hello!!!!!!";

        int num = 0;

        // getBytes uses the platform default charset. Each byte is written as unsigned hex without
        // zero padding, so byte 10 prints as "a".
        for (byte b : value.getBytes()) {
            // A line break comes before bytes 16, 32 and so on, which gives 16 bytes per line and
            // no empty first line.
            if (num % 16 == 0 && num != 0) {
                codeArea.appendText("\n");
            }
            codeArea.appendText(Integer.toHexString(Byte.toUnsignedInt(b)));
            codeArea.appendText(" ");
            num++;
        }
        codeArea.setOnMouseMoved(event -> {
            choosenText.clear();
            // Trimming drops the trailing space written after each hex byte.
            choosenText.appendText(codeArea.getSelectedText().trim());
        });
        codeArea.setEditable(false);
        codeArea.setOnKeyPressed(event -> System.out.println(event.getCode()));

        CodeArea stringData = new CodeArea(value);
        stringData.setWrapText(true);

        splitPane.getItems().addAll(codeArea, stringData);
        return borderPane;
    }

    @Override
    public String getSourceCodeName() {
        return "line_indicator_code";
    }

    @Override
    public Region getCommentPane() {
        return null;
    }
}
