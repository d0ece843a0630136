/*
 * Shows a 600x400 window with a button. Each click shows a spinner, waits one second on an RxJava
 * io thread, loads a view from /test/second_controller.fxml, and slides that view in from the
 * right. The loading runs off the FX thread because of subscribeOn, and the consumer is called on
 * that same worker thread. So adding the pane and starting the animation are posted back with
 * Platform.runLater. The nested classes are Interpolator curves that map animation progress from 0
 * to 1 to an output fraction; the click handler uses only OvershootInterpolator.
 */
package com.elnenia.examples.other;

import com.elnenia.util.SpinnerUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javafx.animation.Interpolator;
import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.application.Application;
import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;
import javafx.util.Duration;

/**
 * This is a test of an application that need to load alot before showing.
 * Such as launch an javafx fxml controller which is time consuming,so there
 * should be the code parts that need to 'fetch the data from other source' and
 * 'process the data and then load the control'.
 */
public class LongLoadApplicationTest2 extends Application {
    @Override
    public void start(Stage primaryStage) throws Exception {
        StackPane root = new StackPane();
        root.setPrefSize(600, 400);
        Button button = new Button("add controller 2");
        StackPane buttonPane = new StackPane(button);
        root.getChildren().add(buttonPane);
        Timeline timeline = new Timeline();
        button.setOnMouseClicked(event -> {
            SpinnerUtil.showSpinner(root);//show the loading
            // Because of subscribeOn below, this body and the consumer run on an io scheduler
            // thread, so the FX thread is not blocked while it sleeps and loads.
            Observable.create(new ObservableOnSubscribe<StackPane>() {
                @Override
                public void subscribe(ObservableEmitter<StackPane> observableEmitter) throws Exception {
                    Thread.sleep(1000);
                    FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("/test/second_controller.fxml"));
                    // FXMLLoader.load() is generic, so its root is cast to StackPane when it is
                    // passed to onNext; the fxml's root element has to be a StackPane or a
                    // subclass of it.
                    observableEmitter.onNext(fxmlLoader.load());
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Consumer<StackPane>() {
                @Override
                public void accept(StackPane pane) throws Exception {
                    // accept runs on the io thread, so the scene-graph changes are queued to the
                    // FX thread here.
                    Platform.runLater(() -> {
                        root.getChildren().add(pane);
                        System.out.println(root.getPrefWidth());
                        // Starts the pane offset by the root's preferred width, 600, so it sits
                        // just past the right edge; the key frame then moves translateX to 0 over
                        // 0.5 s.
                        pane.setTranslateX(root.getPrefWidth());
                        KeyValue keyValue = new KeyValue(pane.translateXProperty(), 0, new OvershootInterpolator());
                        KeyFrame keyFrame = new KeyFrame(Duration.seconds(0.5), keyValue);
                        timeline.getKeyFrames().add(keyFrame);
                        timeline.play();
                    });
                    SpinnerUtil.dismissSpinner(root);//dismiss the spinner.
                }
            });
        });
        primaryStage.setScene(new Scene(root));
        primaryStage.show();
    }

    private static class AccelerateInterpolator extends Interpolator {
        protected double curve(double t) {
            // Squares the progress, so it starts slowly: t = 0.5 gives 0.25.
            return Math.pow(t, 2.0D);
        }
    }

    private static class BounceInterpolator extends Interpolator {

        /**
         * Four parabolas with factor 8 make a falling bounce. The first reaches about 1.0 at
         * 0.3535 (0.3535²·8 ≈ 0.9997), and the later ones dip to 0.7 at 0.54719 and to 0.9 at
         * 0.8526. For example, x = 0.5 gives (−0.04719)²·8 + 0.7 ≈ 0.718, and from 0.9884 on the
         * output is 1.0.
         */
        protected double curve(double x) {
            if (x <0.3535)
                return x * x * 8;
            if (x < 0.7408)
                return (x - 0.54719) * (x - 0.54719) * 8 + 0.7;
            if (x < 0.9644)
                return (x - 0.8526) * (x - 0.8526) * 8 + 0.9;

            if (x < 0.9884)
                return (x - 1.0435) * (x - 1.0435) * 8 + 0.95;

            return 1.0;
        }
    }

    private static class OvershootInterpolator extends Interpolator {
        protected double curve(double x) {
            // (x -= 1) rebinds x to u = x − 1 before the multiplications, so the result is u²(3u +
            // 2) + 1. That is 0 at x = 0, 1 at x = 1, and above 1 in between: x = 0.5 gives
            // 0.25·0.5 + 1 = 1.125, with a peak near 1.13 at x ≈ 0.56.
            return ((x -= 1) * x * (3d * x + 2d) + 1);
        }
    }

    private static class DecelerateInterpolator extends Interpolator {
        protected double curve(double x) {
            // Mirror of the accelerate curve, fast at first: x = 0.5 gives 1 − 0.25 = 0.75.
            return (1 - Math.pow((1 - x), 2));
        }
    }

    private static class AccelerateDecelerateInterpolator extends Interpolator {

        protected double curve(double x) {
            // Half a cosine wave shifted to run from 0 to 1. x = 0 gives cos π/2 + 0.5 = 0, x =
            // 0.5 gives cos 1.5π = 0 and so 0.5, and x = 1 gives 1; the float constants widen to
            // double.
            return Math.cos((x + 1) * Math.PI) / 2.0f + 0.5f;
        }
    }
}
