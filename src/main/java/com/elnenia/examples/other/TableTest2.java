/*
 * Test window with a three-column TableView of TableBean rows (id, name, age) that a background
 * thread grows by 20 rows every second. The name column uses a custom cell that colors the whole
 * row when the name is janedoe, and nowId counts finished batches so ids continue across them. All
 * list changes go through Platform.runLater, on the thread the table renders on.
 */
package com.elnenia.examples.other;

import com.elnenia.TestMainApplicaton;
import com.elnenia.util.PlainConponmentUtil;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;

public class TableTest2 extends TestMainApplicaton{
    /**
     * Shared list given to the table as its items; rows appear as soon as they are added.
     */
    ObservableList<TableBean> list= FXCollections.observableArrayList();
    TableView<TableBean> tableBeanTableView;

    /**
     * Batch counter, read and incremented only inside the runLater block, so batch n starts at id
     * 20n.
     */
    private int nowId=0;
    @Override
    public void start() {
        // A stylesheet string without a scheme is resolved against the classpath root, so this
        // names test/table_view.css on the classpath.
        getScene().getStylesheets().add("test/table_view.css");

        tableBeanTableView=new TableView<>(list);
        tableBeanTableView.setPrefSize(600,600);
        PlainConponmentUtil.bindTableColumnToTableView(tableBeanTableView,"id","id",Integer.class);
        TableColumn<TableBean,String> nameColumn=  PlainConponmentUtil.bindTableColumnToTableView(tableBeanTableView,"name","name",String.class);

        // The style is set on the whole row, not the cell. It is reset for other names because
        // rows are reused for different items and for empty slots.
        nameColumn.setCellFactory(column -> new TableCell<TableBean,String>(){
            @Override
            protected void updateItem(String item, boolean empty) {
                super.updateItem(item, empty);
                // Empty cells show an empty string instead of the previous item's text.
                setText(empty?"":getItem());
                TableRow currentRow =getTableRow();
                if (!isEmpty()){
                    if (item.equals("janedoe")){
                        currentRow.setStyle("-fx-background-color:lightcoral");
                    }else {
                        currentRow.setStyle("");
                    }
                } else if (currentRow != null) {
                    currentRow.setStyle("");
                }
            }
        });
        PlainConponmentUtil.bindTableColumnToTableView(tableBeanTableView,"age","age",String.class);

        tableBeanTableView.setOnMouseClicked(event -> {
            if(event.getClickCount()==2){
            }
        });


        addNode(tableBeanTableView);
        // Shows the table's corner menu button, which lists the columns so each can be hidden or
        // shown.
        tableBeanTableView.setTableMenuButtonVisible(true);
        tableBeanTableView.autosize();
        tableBeanTableView.setEditable(true);

        // Columns share the table's width so that together they fill it, and no filler column
        // appears on the right.
        tableBeanTableView.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An interrupt only prints the stack trace; the loop keeps going.
                while (true){
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Round n adds ids 20n to 20n + 19, e.g. round 2 adds 40..59. Only index 10 of
                    // each round (id 50 in round 2) is janedoe, age 25; the rest are johnsmith,
                    // age 20. The rows are added on the FX thread, which the table reads on.
                    Platform.runLater(() -> {
                        for (int i=0;i<20;++i) {
                            if(i!=10) {
                                list.add(new TableBean(i+nowId*20, "johnsmith", "20"));
                            }else{
                                list.add(new TableBean(i+nowId*20,"janedoe","25"));
                            }
                        }
                        // Incremented after the loop, so every id in this batch uses the same
                        // round number.
                        nowId++;
                    });
                }
            }
        }).start();
    }

    @Override
    public void startBackground() {

    }

    @Override
    public String stageName() {
        return "table test2";
    }

    @Override
    public void releaseAllResource() {

    }
}
