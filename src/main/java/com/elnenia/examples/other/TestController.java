/*
 * FXML controller that SimpleDialogTest passes to its custom alert; on initialization it only
 * prints the URL of the fxml it was loaded from.
 */
package com.elnenia.examples.other;

import com.elnenia.conponments.dialogs.util.SimpleAlertUtil;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.Initializable;

public class TestController extends SimpleAlertUtil.BaseController implements Initializable {

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        System.out.println(location);
    }
}
