/*
 * Shows a four-row table of Person values whose rows can be dragged to new positions. Columns are
 * bound to Person properties by name through a shared utility. The drop callback receives the
 * dragged and dropped row indices and here only prints them.
 */
package com.elnenia.examples.controlfx.items.tableview;

import com.elnenia.examples.controlfx.ControlBaseSample;
import com.elnenia.examples.controlfx.items.tableview.TableviewRowExpandedSample.Person;
import com.elnenia.util.PlainConponmentUtil;

import java.util.Date;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.TableView;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;

/**
 * TableView drag row sample
 */
public class TableviewRowDragSample extends ControlBaseSample {
    /**
     * Captured once per instance, so all four rows show the same time.
     */
    private String time = new Date().toString();
    /**
     * Held in a field, so repeated getPane calls on the same instance show the same list and its
     * current order.
     */
    private ObservableList<Person> list = FXCollections.observableArrayList(new Person(1, "class1", "hangzhou", time),
            new Person(2, "class2", "hangzhou", time),
            new Person(3, "class3", "hangzhou", time),
            new Person(4, "class4", "hangzhou", time));
    @Override
    public Region getPane() {
        TableView<Person> tableView = new TableView<>();
        StackPane root = new StackPane();
        root.getChildren().add(tableView);

        PlainConponmentUtil.bindTableColumnToTableView(tableView, "id", "id", Integer.class);
        PlainConponmentUtil.bindTableColumnToTableView(tableView, "clazz", "clazz", String.class);
        PlainConponmentUtil.bindTableColumnToTableView(tableView, "city", "city", String.class);
        PlainConponmentUtil.bindTableColumnToTableView(tableView, "add time", "addTime", String.class);

        tableView.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        // Prints each drop as "dragIndex -- dropIndex"; any reordering of the rows is left to the
        // utility.
        PlainConponmentUtil.makeTableviewDragAndDrop(tableView, new PlainConponmentUtil.DragAndDropCallback() {
            @Override
            public void update(int dragIndex, int dropIndex) {
                System.out.println(dragIndex + " -- " + dropIndex);
            }
        });

        tableView.setItems(list);
        return root;
    }

    @Override
    public String getSourceCodeName() {
        return "tv_row_drag_code";
    }

    @Override
    public Region getCommentPane() {
        return null;
    }
}
