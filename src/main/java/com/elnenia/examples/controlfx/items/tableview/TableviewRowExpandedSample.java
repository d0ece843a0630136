/*
 * Builds two tables of Person rows whose rows expand to show an editor underneath. getPane uses
 * createEditor, which prefills fields and writes both values straight back on Save. getCommentPane
 * fills 50 rows with cities picked at random and uses createCustomEditor, which overwrites only
 * non-empty fields. It also stamps a new add time when the row no longer equals a copy taken when
 * the editor was built. Person keeps its values in JavaFX properties, which the columns find by
 * name and observe, so edits show in the cells at once.
 */
package com.elnenia.examples.controlfx.items.tableview;

import com.elnenia.examples.controlfx.ControlBaseSample;
import com.elnenia.util.PlainConponmentUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;

import org.controlsfx.control.table.TableRowExpanderColumn;

/**
 * Expand the row of a tableview with TableRowExpanderColumn.
 * The content of the expanded row is built by a custom editor.
 */
public class TableviewRowExpandedSample extends ControlBaseSample {
    private ObservableList<Person> customers;
    /**
     * Keys 1 to 4 mapped to city names; getCommentPane picks from it by key.
     */
    private Map<Integer, String> cityMap = new HashMap<>();

    public TableviewRowExpandedSample() {
        cityMap.put(1, "hangzhou");
        cityMap.put(2, "beijing");
        cityMap.put(3, "shanghai");
        cityMap.put(4, "guangzhou");
    }
    @Override
    public Region getPane() {
        TableView<Person> tableView = new TableView<>();

        // The expander column calls createEditor with the row's data when a row is expanded, and
        // shows the returned node under that row.
        TableRowExpanderColumn<Person> expanderColumn = new TableRowExpanderColumn<>(this::createEditor);
        // id clazz city addTime
        TableColumn<Person, Integer> idColumn = new TableColumn<>("ID");
        // The name "id" resolves to idProperty() on Person, so the cell tracks that property; the
        // other columns resolve "clazz", "city" and "addTime" the same way.
        idColumn.setCellValueFactory(new PropertyValueFactory<>("id"));

        TableColumn<Person, String> clazzColumn = new TableColumn<>("Class");
        clazzColumn.setCellValueFactory(new PropertyValueFactory<>("clazz"));

        TableColumn<Person, String> cityColumn = new TableColumn<>("City");
        cityColumn.setCellValueFactory(new PropertyValueFactory<>("city"));

        TableColumn<Person, String> addTime = new TableColumn<>("AddTime");
        addTime.setCellValueFactory(new PropertyValueFactory<>("addTime"));
        // The expander column is added first, so its toggle sits at the left of each row.
        tableView.getColumns().addAll(expanderColumn, idColumn, clazzColumn, cityColumn, addTime);
        // getCustomers builds a new list on every call, so each pane edits its own rows.
        tableView.setItems(getCustomers());
        return new StackPane(tableView);
    }

    @Override
    public String getSourceCodeName() {
        return "tv_row_expanded_code";
    }

    @Override
    public Region getCommentPane() {
        TableView<Person> personTableView = new TableView<>();
        ObservableList<Person> observableList = FXCollections.observableList(new ArrayList<>());
        Random random = new Random();
        String time = new Date().toString();

        // Produces 50 rows with ids 0 to 49.
        for (int i = 0; i < 50; i++) {
            // nextInt(3) + 1 yields 1 to 3, so only hangzhou, beijing or shanghai are picked; for
            // example nextInt returning 2 gives key 3, shanghai.
            Person person = new Person(i, "clazz"+i, cityMap.get(random.nextInt(3) + 1), time);
            observableList.add(person);
        }
        personTableView.setItems(observableList);

        TableRowExpanderColumn<Person> personTableRowExpanderColumn =
                new TableRowExpanderColumn<>(this::createCustomEditor);
        personTableView.getColumns().add(personTableRowExpanderColumn);

        PlainConponmentUtil.bindTableColumnToTableView(personTableView, "序号", "id", Integer.class);
        PlainConponmentUtil.bindTableColumnToTableView(personTableView, "班级", "clazz", String.class);
        PlainConponmentUtil.bindTableColumnToTableView(personTableView, "城市", "city", String.class);
        PlainConponmentUtil.bindTableColumnToTableView(personTableView, "添加时间", "addTime", String.class);
        return new StackPane(personTableView);
    }

    /**
     * Every call creates four new Person objects sharing one timestamp taken at call time.
     */
    public ObservableList<Person> getCustomers() {
        String time = new Date().toString();
        return FXCollections.observableArrayList(new Person(1, "class1", "hangzhou", time),
                new Person(2, "class2", "hangzhou", time),
                new Person(3, "class3", "hangzhou", time),
                new Person(4, "class4", "hangzhou", time));
    }

    public void setCustomers(ObservableList<Person> customers) {
        this.customers = customers;
    }
    /**
     * Fields start with the row's current values; Save writes both fields back as typed, even when
     * empty, then collapses the row, while Cancel only collapses it.
     */
    private GridPane createEditor(TableRowExpanderColumn.TableRowDataFeatures<Person> param) {
        GridPane editor = new GridPane();
        editor.setPadding(new Insets(10));
        editor.setHgap(10);
        editor.setVgap(5);
        Person person = param.getValue();

        TextField clazzField = new TextField(person.getClazz());
        TextField cityField = new TextField(person.getCity());
        editor.addRow(0, new Label("Name"), clazzField);
        editor.addRow(1, new Label("Email"), cityField);
        Button saveButton = new Button("Save");
        // Setting the properties updates the visible cells directly, because the columns observe
        // them.
        saveButton.setOnAction(event -> {
            //update person
            person.setCity(cityField.getText());
            person.setClazz(clazzField.getText());
            //close the editor
            param.toggleExpanded();
        });

        Button cancelButton = new Button("Cancel");
        cancelButton.setOnAction(event -> {
            //close the editor only
            param.toggleExpanded();
        });
        editor.addRow(2, saveButton, cancelButton);
        return editor;
    }

    /**
     * Fields start empty with prompt text, so the user types only the values to change.
     */
    private VBox createCustomEditor(TableRowExpanderColumn.TableRowDataFeatures<Person> param) {
        VBox vBox = new VBox(5);
        TextField classField = new TextField();
        classField.setPromptText("modify class");
        TextField cityField = new TextField();
        cityField.setPromptText("modify city");
        // Snapshot of the row taken when this editor is built, compared against the row after Save
        // to detect a change.
        Person person = new Person(param.getValue());

        Button btn_save = new Button("save");
        Button btn_cancel = new Button("cancel");
        vBox.getChildren().addAll(classField, cityField, btn_save, btn_cancel);

        btn_save.setOnMouseClicked(event -> {
            // modify original: a field left empty keeps its value
            if (!classField.getText().isEmpty()) {
                param.getValue().setClazz(classField.getText());
            }
            if (!cityField.getText().isEmpty()) {
                param.getValue().setCity(cityField.getText());
            }

            // the cell modified set the current time
            if (!person.equals(param.getValue())) {
                // For example, saving city "beijing" over "hangzhou" makes the row differ from the
                // snapshot and sets a new add time, while saving with both fields empty leaves it
                // equal and unchanged.
                param.getValue().setAddTime(new Date().toString());
            }

            // Collapses the expanded row after saving.
            param.toggleExpanded();
        });

        btn_cancel.setOnMouseClicked(event -> {
            param.toggleExpanded();
        });
        return vBox;
    }

    public static class Person {
        private IntegerProperty id;
        private StringProperty clazz;
        private StringProperty city;
        private StringProperty addTime;

        /**
         * Shares the same id property object with the source, so setId on either changes both,
         * while clazz, city and addTime get new properties holding copied values.
         */
        public Person(Person person) {
            id = person.id;
            clazz = new SimpleStringProperty(person.clazz.get());
            city = new SimpleStringProperty(person.city.get());
            addTime = new SimpleStringProperty(person.addTime.get());
        }

        public Person(int id, String clazz, String city, String addTime) {
            this.id = new SimpleIntegerProperty(id);
            this.clazz = new SimpleStringProperty(clazz);
            this.city = new SimpleStringProperty(city);
            this.addTime = new SimpleStringProperty(addTime);
        }

        public int getId() {
            return id.get();
        }

        public IntegerProperty idProperty() {
            return id;
        }

        public void setId(int id) {
            this.id.set(id);
        }

        public String getClazz() {
            return clazz.get();
        }

        public StringProperty clazzProperty() {
            return clazz;
        }

        public void setClazz(String clazz) {
            this.clazz.set(clazz);
        }

        public String getCity() {
            return city.get();
        }

        public StringProperty cityProperty() {
            return city;
        }

        public void setCity(String city) {
            this.city.set(city);
        }

        public String getAddTime() {
            return addTime.get();
        }

        public StringProperty addTimeProperty() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime.set(addTime);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (!(obj instanceof Person)) {
                return false;
            }
            Person person = (Person) obj;
            if (person.getId() != getId()) {
                return false;
            }

            String var;
            if ((var = person.getClazz()) == null || !var.equals(getClazz())) {
                return false;
            }

            if ((var = person.getCity()) == null || !var.equals(getCity())) {
                return false;

            }

            if ((var = person.getAddTime()) == null || !var.equals(getAddTime())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Sums the id and the string hash codes, so two Persons equal under equals give the
            // same value.
            return id.get() +
                    city.get().hashCode() +
                    clazz.get().hashCode() +
                    addTime.get().hashCode();
        }
    }

}
