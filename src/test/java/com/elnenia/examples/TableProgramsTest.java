/*
 * Runs the two table example programs and checks that their tables fill over time, and that the
 * item lists are never changed from a thread other than the JavaFX application thread. startTable
 * starts a program, takes the first .table-view under the application root, and attaches a
 * listener that sets changedOffFx whenever a change arrives on any other thread. Each test waits
 * for rows, checks some cell content, and then asserts that the flag stayed false.
 */
package com.elnenia.examples;

import static com.elnenia.FxTestSupport.onFx;
import static com.elnenia.FxTestSupport.runFx;
import static com.elnenia.FxTestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.elnenia.TestMainApplicaton;
import com.elnenia.examples.other.TableTest;
import com.elnenia.examples.other.TableTest2;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.application.Platform;
import javafx.collections.ListChangeListener;

import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

/**
 * The two table programs; their feeding threads never end, so they have a JVM of their own.
 */
class TableProgramsTest {

    /**
     * Written by the items listener on whichever thread changes the list, and read later on the
     * test thread, which is why it is atomic.
     */
    private final AtomicBoolean changedOffFx = new AtomicBoolean();

    private TableView<?> startTable(TestMainApplicaton application) {
        return onFx(() -> {
            application.start(new Stage());
            // lookup returns the first node carrying the table-view style class, so the program's
            // table must be the first one in the tree.
            TableView<?> table = (TableView<?>) TestMainApplicaton.getRoot().lookup(".table-view");
            // The listener must be added before the program's feeding thread makes its first
            // change, which is why it is attached inside the same block as start.
            table.getItems().addListener((ListChangeListener<Object>) change -> {
                if (!Platform.isFxApplicationThread()) {
                    changedOffFx.set(true);
                }
            });
            return table;
        });
    }

    @Test
    void packetTableGrowsEverySecond() {
        TableView<?> table = startTable(new TableTest());
        // The total must reach at least 8000 rows, described here as two rounds of rows.
        waitFor("two rounds of rows", () -> table.getItems().size() >= 8000);
        // Column 6 of row 0 is expected to read non info detect.
        runFx(() -> assertEquals("non info detect", table.getColumns().get(6).getCellData(0)));
        assertFalse(changedOffFx.get());
    }

    @Test
    void janedoeRowsColoured() {
        TableView<?> table = startTable(new TableTest2());
        // lookupAll only finds row cells that exist, so this polls the rendered rows for the
        // lightcoral style rather than every item in the list.
        waitFor("the janedoe row", () -> table.lookupAll(".table-row-cell").stream()
                .anyMatch(row -> "-fx-background-color:lightcoral".equals(row.getStyle())));
        runFx(() -> {
            // Maps each coloured row back to its item's second-column value through the row's
            // index. distinct lets several coloured rows with the same value count once, so the
            // result must be exactly that one name.
            List<?> coloured = table.lookupAll(".table-row-cell").stream()
                    .filter(row -> "-fx-background-color:lightcoral".equals(row.getStyle()))
                    .map(row -> table.getColumns().get(1).getCellData(((TableRow<?>) row).getIndex()))
                    .distinct().toList();
            assertEquals(List.of("janedoe"), coloured);
        });
        assertFalse(changedOffFx.get());
    }
}
