/*
 * Builds a 600 by 300 justified TextFlow that mixes styled Text runs with ordinary controls laid
 * out inline. The runs are a strikethrough run, an underlined run, a gradient run, one with a drop
 * shadow and one mixing scripts. After a newline and a banner come a read-only borderless
 * TextField and a button. Clicking either the button or the field focuses the field and selects
 * all its text.
 */
package com.elnenia.examples.controlfx.items.textflow;

import com.elnenia.examples.controlfx.ControlBaseSample;

import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.scene.effect.DropShadow;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.scene.text.TextFlow;

public class TextflowSample extends ControlBaseSample {
    @Override
    public Region getPane() {

        // create the Text node
        Text text1 = new Text("Welcome to Tutorialspoint ");

        // setting the font of the text
        text1.setFont(Font.font("Verdana", 20));

        // Strikethrough and fill apply only to this run; each Text node keeps its own styling
        // within the flow.
        text1.setStrikethrough(true);
        text1.setFill(Color.DARKSLATEBLUE);

        // create the Text node
        Text text2 = new Text("We provide free tutorials for readers in various technologies");
        text2.setFont(new Font(15));
        text2.setUnderline(true);
        text2.setFill(Color.DARKGOLDENROD);

        // create the Text node
        Text text3 = new Text("\n Recently we started free video tutorials too ");
        // An inline style takes precedence over a value set in code, so this gradient fill wins
        // over the setFill(DARKGRAY) below.
        text3.setStyle("-fx-fill: linear-gradient(from 0% 0% to 100% 200%, repeat, aqua 0%, red 50%)");
        // working on font
        text3.setFont(new Font(15));
        text3.setFill(Color.DARKGRAY);

        // create the Text node
        Text text4 = new Text("We believe in easy learning");
        text4.setFont(new Font(15));
        text4.setFill(Color.MEDIUMVIOLETRED);

        // A DropShadow with default settings, applied to this run only.
        DropShadow dropShadow = new DropShadow();
        text4.setEffect(dropShadow);

        // create the Text node
        Text text5 = new Text(" عليكم to me.");

        // create a TextFlow class
        TextFlow textFlowPane = new TextFlow();
        textFlowPane.setTextAlignment(TextAlignment.JUSTIFY);
        textFlowPane.setPrefSize(600, 300);
        textFlowPane.setLineSpacing(5);

        // retrieving an ObservableList object
        ObservableList<Node> list = textFlowPane.getChildren();

        // Adding the texts to the TextFlow
        list.addAll(text1, text2, text3, text4, text5);

        // add new text
        list.add(new Text("\n"));

        // text field
        Text text6 = new Text("===================== effect =====================\n");
        text6.setFont(Font.font("monospace", FontWeight.LIGHT, 16));
        list.add(text6);
        TextField textField = new TextField("text field");
        textField.setFont(Font.font("monospace", FontWeight.LIGHT, 16));
        // A control placed in the flow sits inline like a word and wraps with the surrounding
        // text.
        list.add(textField);
        // 无边框
        textField.setBackground(null);
        // Non-editable still allows selecting and copying, which the click handlers below rely on.
        textField.setEditable(false);

        Button btn_selectAll = new Button("select all");

        // 添加鼠标事件
        btn_selectAll.setOnMouseClicked((event) -> {
            // Focus is requested before selecting, so the selection is shown with the focused
            // field's highlight.
            textField.requestFocus();
            textField.selectAll();
        });
        textField.setOnMouseClicked((event) -> {
            textField.requestFocus();
            textField.selectAll();
        });
        // Added last, so the button follows the text field in the flow.
        textFlowPane.getChildren().add(btn_selectAll);
        return textFlowPane;
    }

    @Override
    public String getSourceCodeName() {
        return "textflow_code";
    }

    @Override
    public Region getCommentPane() {
        return null;
    }
}
