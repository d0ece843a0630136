/*
 * Highlights every occurrence of a typed keyword in a code area. Editing either the keyword or the
 * code runs highlight. highlight clears all styling, then restyles each match with the keyword
 * class from the attached stylesheet.
 */
package com.elnenia.examples.controlfx.items.richtext;

import com.elnenia.examples.controlfx.ControlBaseSample;

import javafx.scene.control.TextField;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Region;

import org.fxmisc.richtext.CodeArea;

/**
 * 输入关键字，CodeArea 中所有出现处高亮（decorations.css 的 .keyword）
 */
public class KeywordFinderSample extends ControlBaseSample {

    @Override
    public Region getPane() {
        CodeArea codeArea = new CodeArea("public class Hello {\n    public static void main(String[] args) {\n"
                + "        System.out.println(\"hello world\");\n    }\n}\n");
        codeArea.getStylesheets().add("/css/decorations.css");
        TextField keyword = new TextField();
        keyword.setPromptText("keyword");
        keyword.textProperty().addListener(observable -> highlight(codeArea, keyword.getText()));
        // plain text changes only: restyling fires the text property too
        codeArea.plainTextChanges().subscribe(change -> highlight(codeArea, keyword.getText()));
        BorderPane root = new BorderPane(codeArea);
        root.setTop(keyword);
        return root;
    }

    private void highlight(CodeArea codeArea, String keyword) {
        // Clearing first removes styles left from the previous keyword or from text that no longer
        // matches.
        codeArea.clearStyle(0, codeArea.getLength());
        if (keyword.isEmpty()) {
            // Returning here also keeps the loop below from spinning, since indexOf of an empty
            // string would keep finding the same index.
            return;
        }
        String text = codeArea.getText();
        // Matches never overlap: for aa in aaa, the first match spans 0 to 2 and the next search
        // starts at 2, finding nothing.
        for (int index = text.indexOf(keyword); index != -1; index = text.indexOf(keyword, index + keyword.length())) {
            codeArea.setStyleClass(index, index + keyword.length(), "keyword");
        }
    }

    @Override
    public String getSourceCodeName() {
        return "keyword_finder_code";
    }

    @Override
    public Region getCommentPane() {
        return null;
    }
}
