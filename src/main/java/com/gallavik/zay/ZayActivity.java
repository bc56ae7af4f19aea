/*
 * Shows the goods name and price from the intent with Pay and Cancel buttons. The outcome is left
 * in XlabMean.payCallBackResult for other code to read.
 */
package com.gallavik.zay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallavik.XlabMean;

import standin.Billing;

// The pay screen: its result goes to XlabMean.payCallBackResult, 1 paid, 2 not paid
public class ZayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves its text view empty.
        String goodsName = getIntent().getStringExtra("goods_name");
        String price = getIntent().getStringExtra("goods_price");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(goodsName);
        TextView priceView = new TextView(this);
        priceView.setText(price);
        Button pay = new Button(this);
        pay.setText("Pay");
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        layout.addView(name);
        layout.addView(priceView);
        layout.addView(pay);
        layout.addView(cancel);
        pay.setOnClickListener(v -> {
            // Billing.pay decides the result before the screen closes: true stores 1 and false
            // stores 2.
            XlabMean.payCallBackResult = Billing.pay(goodsName, price) ? 1 : 2;
            finish();
        });
        cancel.setOnClickListener(v -> finish());
        setContentView(layout);
    }

    // Leaving without a payment, by Cancel or Back, counts as not paid
    @Override
    public void finish() {
        // Here 0 means no result yet. A result set by Pay is kept, so a 1 is not overwritten. The
        // field must be 0 when the screen opens, or a leftover 1 or 2 from an earlier purchase
        // stays as the result.
        if (XlabMean.payCallBackResult == 0) {
            XlabMean.payCallBackResult = 2;
        }
        super.finish();
    }
}
