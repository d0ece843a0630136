/*
 * Test helper shared by the UI tests. Loading the class tees standard output and error into a
 * buffer that tests search through printed. It also starts the JavaFX toolkit if needed and keeps
 * it alive after the last window closes. onFx is the core: runFx and waitFor build on it and block
 * the calling thread. These helpers must therefore run on a test thread, not the FX thread, where
 * the queued work could not run before the timeout.
 */
package com.elnenia;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.geometry.Bounds;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.robot.Robot;
import javafx.stage.Window;

/**
 * Starts the JavaFX toolkit once per test JVM and drives nodes and dialogs from the test thread.
 */
public final class FxTestSupport {

    /** Everything printed to System.out and System.err since the class was loaded. */
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    static {
        // Both streams still reach the console as well as the buffer.
        System.setOut(tee(System.out));
        System.setErr(tee(System.err));
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException alreadyStarted) {
            // started by an earlier test in this JVM
        }
        // Without this, closing the last window in one test would shut the toolkit down for the
        // rest of the JVM.
        Platform.setImplicitExit(false);
    }

    private FxTestSupport() {
    }

    private static PrintStream tee(PrintStream original) {
        // Every byte goes to the original stream and, under the buffer's lock, to the buffer;
        // autoflush keeps console output prompt.
        return new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                original.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true);
    }

    public static String printed() {
        synchronized (printed) {
            // Decoded on each call, so the returned text grows as tests print more.
            return printed.toString(StandardCharsets.UTF_8);
        }
    }

    /** Runs work on the FX thread and waits for its result. */
    public static <T> T onFx(Callable<T> work) {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                // Failures travel back to the waiting thread instead of reaching the FX thread's
                // handler.
                result.complete(work.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        try {
            // A failure in work, a timeout after 20 seconds, or an interruption all become an
            // AssertionError.
            return result.get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public interface FxWork {
        void run() throws Exception;
    }

    /** Runs work on the FX thread and waits for it to end. */
    public static void runFx(FxWork work) {
        onFx(() -> {
            work.run();
            return null;
        });
    }

    /** Waits until condition, checked on the FX thread, holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The condition is polled every 50 milliseconds, each time on the FX thread, until this
        // 20-second deadline.
        long end = System.currentTimeMillis() + 20_000;
        while (!onFx(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            sleep(50);
        }
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the node as the mouse would for setOnMouseClicked handlers; call on the FX thread. */
    public static void click(Node node) {
        Bounds bounds = node.localToScene(node.getBoundsInLocal());
        double x = bounds.getCenterX();
        double y = bounds.getCenterY();
        // Fired straight into the node's event chain without picking, so it arrives even if
        // another node covers it; it is a synthesized single primary click at the centre, in scene
        // coordinates for both positions.
        Event.fireEvent(node, new MouseEvent(MouseEvent.MOUSE_CLICKED, x, y, x, y, MouseButton.PRIMARY, 1,
                false, false, false, false, true, false, false, true, false, true, null));
    }

    /** Waits for a showing dialog that matches and returns its pane. */
    public static DialogPane dialog(Predicate<DialogPane> matches) {
        // Carries the match out of the lambda.
        DialogPane[] found = new DialogPane[1];
        waitFor("a dialog", () -> {
            for (Window window : Window.getWindows()) {
                // Only showing windows whose root is a DialogPane count, and the first that
                // matches wins.
                if (window.isShowing() && window.getScene().getRoot() instanceof DialogPane
                        && matches.test((DialogPane) window.getScene().getRoot())) {
                    found[0] = (DialogPane) window.getScene().getRoot();
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    public static DialogPane dialogWithHeader(String header) {
        return dialog(pane -> header.equals(pane.getHeaderText()));
    }

    /** Presses the dialog's button of that text, as the user would. */
    public static void answer(DialogPane pane, String buttonText) {
        runFx(() -> {
            for (ButtonType type : pane.getButtonTypes()) {
                if (type.getText().equals(buttonText)) {
                    ((Button) pane.lookupButton(type)).fire();
                    return;
                }
            }
            // Thrown on the FX thread, then rethrown by onFx wrapped in an AssertionError.
            throw new AssertionError("no button " + buttonText);
        });
    }

    /** Clicks the node's middle with the real mouse, so the click lands on whatever lies on top there. */
    public static void mouseClick(Node node) {
        // The JavaFX Robot must be created and used on the FX thread, so each of its calls goes
        // through onFx or runFx.
        Robot robot = onFx(Robot::new);
        Point2D middle = onFx(() -> node.localToScreen(node.getLayoutBounds().getCenterX(), node.getLayoutBounds().getCenterY()));
        runFx(() -> robot.mouseMove(middle));
        // The pauses give the system time to deliver the move and the click before the test goes
        // on.
        sleep(200);
        runFx(() -> robot.mouseClick(MouseButton.PRIMARY));
        sleep(300);
    }

    /** Drags with the real mouse from one point to another, both in node's local coordinates. */
    public static void drag(Node node, Point2D from, Point2D to) {
        Robot robot = onFx(Robot::new);
        Point2D start = onFx(() -> node.localToScreen(from));
        Point2D end = onFx(() -> node.localToScreen(to));
        runFx(() -> robot.mouseMove(start));
        sleep(200);
        runFx(() -> robot.mousePress(MouseButton.PRIMARY));
        for (int step = 1; step <= 10; step++) {
            // Ten even steps, so drag handlers see intermediate positions; from (0,0) to (100,50),
            // step 3 is (30,15).
            Point2D point = start.add(end.subtract(start).multiply(step / 10.0));
            sleep(50);
            runFx(() -> robot.mouseMove(point));
        }
        sleep(200);
        runFx(() -> robot.mouseRelease(MouseButton.PRIMARY));
        sleep(300);
    }
}
