/*
 * Stress test of a TableView: a seven-column table is bound to an observable list of PacketBean
 * rows that a background thread fills forever, while a second thread prints the running id counter
 * each second. The list is the table's item list, so every add on the FX thread shows up as a new
 * row without any refresh call.
 */
package com.elnenia.examples.other;

import com.elnenia.TestMainApplicaton;

import java.util.ArrayList;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;

public class TableTest extends TestMainApplicaton {
    /**
     * The 100000 is only the initial capacity of the backing ArrayList, not a limit;
     * observableList wraps that list rather than copying it.
     */
    private ObservableList<PacketBean> list= FXCollections.observableList(new ArrayList<>(100000));
    /**
     * Next id to assign; the batch loop writes it on the FX thread, and the printing thread below
     * reads it.
     */
    int id=1;
    @Override
    public void start() {

        TableView<PacketBean> tableView=new TableView();
        tableView.setItems(list);

        TableColumn tableColumn_ID=new TableColumn("ID");
        TableColumn tableColumn_TimeStamp=new TableColumn("timestamp");
        TableColumn tableColumn_sourceIP=new TableColumn("source ip");
        TableColumn tableColumn_destination_ip=new TableColumn("destination ip");
        TableColumn tableColumn_protocol=new TableColumn("protocol");
        TableColumn tableColumn_length=new TableColumn("length");
        TableColumn tableColumn_info=new TableColumn("info");

        tableView.getColumns().addAll(tableColumn_ID,tableColumn_TimeStamp,tableColumn_sourceIP,tableColumn_destination_ip,tableColumn_protocol,tableColumn_length,tableColumn_info);

        // PropertyValueFactory looks up idProperty() first, then getId(), by reflection on
        // PacketBean. The other columns work the same way with their names, and a missing accessor
        // leaves that column's cells empty.
        tableColumn_ID.setCellValueFactory(new PropertyValueFactory("id"));
        tableColumn_TimeStamp.setCellValueFactory(new PropertyValueFactory("timeStamp"));
        tableColumn_sourceIP.setCellValueFactory(new PropertyValueFactory("source"));
        tableColumn_destination_ip.setCellValueFactory(new PropertyValueFactory("destination"));
        tableColumn_protocol.setCellValueFactory(new PropertyValueFactory("protocol"));
        tableColumn_length.setCellValueFactory(new PropertyValueFactory("length"));
        tableColumn_info.setCellValueFactory(new PropertyValueFactory("info"));

        // getResource returns null when the stylesheet is not on the classpath, and toString()
        // would then throw NullPointerException.
        tableView.getStylesheets().add(getClass().getResource("/test/table_view.css").toString());
        addNode(tableView);


        // Never exits. Every second it appends 4000 rows with consecutive ids from 1, so after n
        // rounds id is 4000n + 1. The rows are added on the FX thread, which the table reads on.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An interrupt is printed and the loop simply goes on.
                while (true){
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Platform.runLater(() -> {
                        for(int i=0;i<4000;++i) {
                            // All 4000 rows of a batch are added by one runLater call, one after
                            // another. The timestamp is read per row, so rows of a batch may share
                            // a value.
                            list.add(new PacketBean(id,String.valueOf(System.currentTimeMillis()),"192.168.1.110","192.168.1.114","tcp","100","non info detect"));
                            id++;
                        }
                    });
                }
            }
        }).start();

        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true){
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Prints whatever id holds at that moment, e.g. 12001 once three batches have
                    // run. This loop is not timed with the filling loop, so a value read during a
                    // batch can fall between those steps.
                    System.out.println(id);
                }
            }
        }).start();
    }

    @Override
    public void startBackground() {

    }

    @Override
    public String stageName() {
        return "table test";
    }

    @Override
    public void releaseAllResource() {

    }
}
