/*
 * Shows two ListSelectionView controls side by side, one of plain names and one of custom row
 * nodes. A bordered label below them prints the second view's target list each time that list
 * changes. The footer label is shared state: the constructor styles it once and only the listener
 * added in getPane fills it.
 */
package com.elnenia.examples.controlfx.items.listselection;

import com.elnenia.examples.controlfx.ControlBaseSample;

import javafx.collections.ListChangeListener;
import javafx.geometry.Pos;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;
import javafx.scene.text.Text;

import org.controlsfx.control.ListSelectionView;

public class ListSelectionSample extends ControlBaseSample {

    ListSelectionView<String> view;
    ListSelectionView<Content> contentView;
    Label foot = new Label();

    public ListSelectionSample () {
        foot.setStyle("-fx-border-radius: 5;-fx-border-width: 1;-fx-border-color: black");
    }

    @Override
    public Region getPane() {
        view = new ListSelectionView<String>();
        view.getSourceItems().addAll("Katja", "Dirk", "Philip", "Jule", "Armin");

        GridPane pane = new GridPane();
        pane.add(view, 0, 0);
        pane.setAlignment(Pos.CENTER);

        contentView = new ListSelectionView<Content>();
        for (int i = 0; i < 5; i++) {
            contentView.getSourceItems().add(new Content(String.valueOf(i), "class : " + i));
        }
        pane.add(contentView, 1, 0);

        // Column 0, row 1, spanning two columns and one row, so the label sits under both views.
        pane.add(foot, 0, 1, 2, 1);

        foot.setPrefWidth(600);

        contentView.getTargetItems().addListener(new ListChangeListener<Content>() {
            public void onChanged(Change<? extends Content> c){
                // The whole target list is rendered with List.toString, so moving item 2 gives
                // "[-checkboxstring : 2\n-content : class : 2\n]". Changes in the name view are
                // not reported.
                foot.setText(c.getList().toString());
            }
        });
        return pane;
    }

    @Override
    public String getSourceCodeName() {
        return "list_selection_code";
    }

    @Override
    public Region getCommentPane() {
        return null;
    }

    /**
     * A row node pairing a check box with a text. Its toString is what the footer shows for each
     * moved row.
     */
    private static class Content extends HBox {
        private String checkBoxString;
        private String content;

        Content(String checkBoxString, String content) {
            setSpacing(5);
            getChildren().addAll(new CheckBox(checkBoxString), new Text(content));
            this.checkBoxString = checkBoxString;
            this.content = content;
        }

        @Override
        public String toString() {
            return "-checkboxstring : " + checkBoxString + "\n" +  "-content : " + content + "\n";
        }
    }
}
