package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for QrScannerBindingImpl. It keeps the close button frame, the barcode view, and the frame
 * passed as componentArg5 as torchButton; componentArg4 has no field.
 */
public abstract class QrScannerBinding extends ViewDataBinding {
    public final android.widget.FrameLayout closeButton;
    public final com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeView;
    public final android.widget.FrameLayout torchButton;
    public QrScannerBinding(Object componentArg0, View componentArg1, int intArg0
        , android.widget.FrameLayout componentArg2
        , com.journeyapps.barcodescanner.DecoratedBarcodeView componentArg3
        , android.widget.ImageView componentArg4
        , android.widget.FrameLayout componentArg5
        ) {
        super(componentArg0, componentArg1,intArg0);
        this.closeButton = componentArg2;
        this.barcodeView = componentArg3;
        this.torchButton = componentArg5;
    }
    public static final int viewIds = 0;
}
