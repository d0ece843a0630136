/*
 * Opens a test window whose root pane gets the JMetro dark theme. A VBox inside it holds a JFoenix
 * button with a translucent blue background, a text field, a choice box and a table.
 * PlainConponmentUtil gives the table id and string columns that read TestBean properties by name.
 * No rows are added, so the table shows only its headers.
 */
package com.elnenia.examples.pure_jfx_tests;

import com.jfoenix.controls.JFXButton;
import com.elnenia.util.PlainConponmentUtil;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import jfxtras.styles.jmetro8.JMetro;

public class LookAndFeelTest extends Application {

    @Override
    public void start(Stage primaryStage) throws Exception {
        StackPane stackPane = new StackPane();
        stackPane.setPrefSize(800, 600);
        VBox vBox = new VBox(10.0);
        stackPane.getChildren().add(vBox);

        JFXButton button = new JFXButton("button");
        // The inline style sets the background color on the button itself.
        button.setStyle("-fx-background-color: rgba(0,0,255,0.22)");
        TextField textField = new TextField("textField");
        ChoiceBox choiceBox = new ChoiceBox();
        Scene scene = new Scene(stackPane);
        JMetro jMetro = new JMetro(JMetro.Style.DARK);
        jMetro.applyTheme(stackPane);


        TableView<TestBean> tableView = new TableView<>();
        tableView.setPrefSize(800, 100);
        // Each call appends a column whose cells look up the named property on each TestBean
        // through reflection, so the names must match a property or getter there.
        PlainConponmentUtil.bindTableColumnToTableView(tableView,"id", "id",Integer.class);
        PlainConponmentUtil.bindTableColumnToTableView(tableView,"string", "string", String.class);


        vBox.getChildren().addAll(button, textField, choiceBox, tableView);

        primaryStage.setScene(scene);
        primaryStage.show();
    }
}
