/*
 * Shows ten lines of the alphabet in an InlineCssTextArea, with a button that styles every "abc"
 * occurrence bold and blue. A TargetTextListener watches text changes. When changes are more than
 * 250 ms apart, it finds the occurrences again, styles them in consecutive pairs and underlines
 * the text between each pair.
 */
package com.elnenia.examples.controlfx.items.richtext;

import com.elnenia.examples.controlfx.ControlBaseSample;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Button;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Region;

import org.apache.commons.lang3.StringUtils;
import org.fxmisc.richtext.InlineCssTextArea;

public class MultiCaretAndSelectionSample extends ControlBaseSample {

    private InlineCssTextArea area;

    @Override
    public Region getPane() {
        BorderPane root = new BorderPane();
        Button button = new Button("choose all [abc]");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            String alphabet = "abcdefghijklmnopqrstuvwxyz";
            // Each line is the digit, " :", 26 letters and a newline, 30 characters in all, so
            // "abc" starts at offsets 3, 33, 63 and so on up to 273.
            sb.append(i).append(" :").append(alphabet).append("\n");
        }
        area = new InlineCssTextArea(sb.toString());
        button.setOnMouseClicked(event -> {
            int startIndex = 0;
            String targetSequence = "abc";
            while (true) {
                int index = StringUtils.indexOf(area.getText(), targetSequence, startIndex);
                if (index == StringUtils.INDEX_NOT_FOUND) {
                    return;
                }
                // Advancing by one instead of by the match length also finds overlapping
                // occurrences.
                startIndex = index + 1;
                area.setStyle(index, index + targetSequence.length(), "-fx-font-weight: bold;-fx-fill: blue");
            }
        });
        area.textProperty().addListener(new TargetTextListener(area, "abc"));
        // The single-argument setStyle sets the node's own inline CSS, not a style on a text
        // range.
        area.setStyle("-fx-font-weight: normal");
        root.setCenter(area);
        root.setBottom(button);
        return root;
    }

    @Override
    public String getSourceCodeName() {
        return "multi_caret_selection_code";
    }

    @Override
    public Region getCommentPane() {
        return null;
    }

    /**
     * Paragraph 0 gets background, underline and border across its whole text. Paragraph 1 gets
     * each one on its own column range: 0 to 3, 4 to 7 and 8 to 11.
     */
    private void setupRTFXSpecificCSSShapes() {
        String background = "-rtfx-background-color: red; ";
        String underline = "-rtfx-underline-color: blue; -rtfx-underline-width: 2.0;";
        String border = "-rtfx-border-stroke-color: green; -rtfx-border-stroke-width: 3.0;";

        area.setStyle(0, background + underline + border);
        area.setStyle(1, 0, 3, background);
        area.setStyle(1, 4, 7, underline);
        area.setStyle(1, 8, 11, border);
    }

    public static class TargetTextListener implements ChangeListener<String> {

        private List<Integer> targetIndexCollections = new ArrayList<Integer>();

        private InlineCssTextArea area;

        private String targetString;

        /**
         * -1 marks that no change has been seen yet.
         */
        private long lastModifyTime = -1;

        /**
         * Stays 0 until a second change arrives, so the first change never triggers restyling.
         */
        private long modifyGapTime = 0;


        public TargetTextListener(InlineCssTextArea area, String targetString) {
            this.area = area;
            this.targetString = targetString;
        }

        @Override
        public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
            if (lastModifyTime == -1) {
                lastModifyTime = System.currentTimeMillis();
            } else {
                long now = System.currentTimeMillis();
                modifyGapTime = now - lastModifyTime;
                lastModifyTime = now;
            }
            // Rescans only when the previous change was more than 250 ms earlier; faster changes
            // leave the styles as they are.
            if (modifyGapTime > 250) {
                targetIndexCollections.clear();
                int startIndex = 0;
                while (true) {
                    int index = StringUtils.indexOf(newValue, targetString, startIndex);
                    if (index == StringUtils.INDEX_NOT_FOUND) {
                        break;
                    }
                    targetIndexCollections.add(index);
                    startIndex = index + 1;
                }
                int targetStringLength = targetString.length();
                // Matches are used in pairs (0,1), (2,3) and so on. With an odd count, the last
                // match gets no styling in this loop.
                int len = targetIndexCollections.size() / 2;
                for (int i = 0; i < len; i++) {
                    area.setStyle(targetIndexCollections.get(i * 2), targetIndexCollections.get(i * 2) + targetStringLength,
                            "-fx-font-weight: bold;-fx-fill: blue");
                    area.setStyle(targetIndexCollections.get(i * 2 + 1), targetIndexCollections.get(i * 2 + 1) + targetStringLength,
                            "-fx-font-weight: bold;-fx-fill: blue");
                    // Underlines from the end of a pair's first match to the start of its second,
                    // so matches at 3 and 33 give the range 6 to 33.
                    area.setStyle(targetIndexCollections.get(i * 2) + targetStringLength, targetIndexCollections.get(i * 2 + 1),
                            "-rtfx-underline-color: blue ; -rtfx-underline-width: 2.0");
                }
                if (targetIndexCollections.size() > 0) {
                    // For a last match at 273 with length 3, this gives index 275, which is used
                    // as both ends of the range.
                    int currentIndex = targetIndexCollections.get(targetIndexCollections.size() - 1) + targetStringLength - 1;
                    area.setStyle(currentIndex, currentIndex, "-fx-font-weight: normal;-fx-fill: black");
                } else {
                    // With no match, the control's own inline CSS is reset instead of any text
                    // range.
                    area.setStyle("-fx-font-weight: normal;-fx-fill: black");
                }
            }
        }
    }
}
