/*
 * Drives the MVC base classes through a small counter program. CounterApplication moves to
 * CounterController, whose lifecycle hooks record what happened so the tests can check the FXML
 * view, the repository wiring, the background init, event-bus registration and teardown. The
 * static started field carries the controller instance created inside the framework back to the
 * test. Further tests check that BaseController's object can be set only once and that the
 * snackbar helper shows its message on a started stage.
 */
package com.elnenia.mvc;

import static com.elnenia.FxTestSupport.onFx;
import static com.elnenia.FxTestSupport.runFx;
import static com.elnenia.FxTestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnenia.BaseApplicaton;
import com.elnenia.util.JFXConponmentUtil;

import io.datafx.controller.ViewController;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.jupiter.api.Test;

/**
 * The MVC base as a program uses it: a BaseApplicaton moving to a controller of its own.
 */
class MvcTest {

    static class CounterApplication extends BaseApplicaton {
        @Override
        public void start() {
            moveToController(CounterController.class);
        }

        @Override
        public String stageName() {
            return "counter";
        }

        @Override
        public double[] initStageSize() {
            return new double[]{300, 200};
        }

        @Override
        public boolean isInDebug() {
            return true;
        }
    }

    public static class CounterRepository extends AbstractRepository<CounterController> {
        public CounterRepository(CounterController controller) {
            super(controller);
        }
    }

    /**
     * The view is loaded from this FXML file, and the node with id label must be injected into the
     * label field.
     */
    @ViewController("/mvc/counter.fxml")
    public static class CounterController extends AbstractController<CounterRepository> {
        /**
         * Set in init so the test can reach the instance the framework created. It is volatile
         * because the test thread reads it.
         */
        static volatile CounterController started;
        @FXML
        Label label;
        /**
         * A snapshot of repository as it was during init, which shows that initRepository had
         * already run by then.
         */
        CounterRepository repositoryAtInit;
        /**
         * Written by initInBackground on its own thread and read by the test thread, hence
         * volatile.
         */
        volatile Thread backgroundThread;
        volatile String event;
        boolean destroyed;

        @Override
        public void init() {
            repositoryAtInit = repository;
            started = this;
        }

        @Override
        public CounterRepository initRepository() {
            return new CounterRepository(this);
        }

        @Override
        public boolean initEventBus() {
            // Returning true asks for registration on the event bus, so onEvent receives posts
            // until destroyInit unregisters the controller.
            return true;
        }

        @Override
        public void destroy() {
            destroyed = true;
        }

        @Override
        public void initInBackground() {
            backgroundThread = Thread.currentThread();
        }

        @Subscribe
        public void onEvent(String event) {
            this.event = event;
        }
    }

    private static Stage startCounter() {
        return onFx(() -> {
            Stage primary = new Stage();
            new CounterApplication().start(primary);
            return primary;
        });
    }

    @Test
    void moveToControllerShowsViewAndRunsLifecycle() {
        Stage stage = startCounter();
        CounterController controller = CounterController.started;
        assertNotNull(controller);
        runFx(() -> assertSame(controller.label, stage.getScene().getRoot().lookup("#label")));
        // The repository seen during init must point back at this same controller, which
        // initRepository passed to its constructor.
        assertSame(controller, controller.repositoryAtInit.controller);
        waitFor("initInBackground", () -> controller.backgroundThread != null);
        // Background init must not run on the JavaFX application thread, whose name contains
        // JavaFX.
        assertFalse(controller.backgroundThread.getName().contains("JavaFX"));

        // EventBus delivers on the posting thread by default, so event is already set when post
        // returns.
        EventBus.getDefault().post("hello");
        assertEquals("hello", controller.event);
        // destroyInit must call destroy and also unregister the controller from the bus.
        controller.destroyInit();
        assertTrue(controller.destroyed);
        assertFalse(EventBus.getDefault().isRegistered(controller));
        runFx(stage::close);
    }

    @Test
    void objectIsWriteOnce() {
        BaseController controller = new BaseController();
        // The first setObj call counts even when its value is null. A second call must throw and
        // leave the stored value null.
        controller.setObj(null);
        assertThrows(RuntimeException.class, () -> controller.setObj("second"));
        assertEquals(null, controller.getObj());
    }

    /**
     * Depth-first search for a Labeled whose text is exactly text, anywhere under parent; stops at
     * the first match.
     */
    private static boolean shows(Parent parent, String text) {
        for (Node child : parent.getChildrenUnmodifiable()) {
            if (child instanceof Labeled && text.equals(((Labeled) child).getText())
                    || child instanceof Parent && shows((Parent) child, text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    void snackMessageShownOnPane() {
        Stage stage = startCounter();
        // The snackbar is requested through runLater and then polled for: first its text must
        // appear, then the toast's text fill must be white.
        Platform.runLater(() -> JFXConponmentUtil.showSnackMsg("saved", (javafx.scene.layout.Pane) stage.getScene().getRoot()));
        waitFor("the snackbar", () -> shows(stage.getScene().getRoot(), "saved"));
        waitFor("light text", () -> Color.WHITE.equals(((Labeled) stage.getScene().getRoot().lookup(".jfx-snackbar-toast")).getTextFill()));
        runFx(stage::close);
    }
}
