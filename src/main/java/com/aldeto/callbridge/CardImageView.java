/*
 * An ImageView that shows one playing card, decoding its face from a drawable named "c" followed
 * by the card id, looked up in the hosting activity's package. showCard stores the id and state,
 * marks the card revealed, then loads and sets that bitmap.
 */
package com.aldeto.callbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.widget.ImageView;

public class CardImageView extends ImageView {

    public int cardId;
    public int backId;
    public int count = 0;
    public int state;
    Point position = new Point();
    public boolean revealed;  // cards are faced downward initively
    public boolean selected;
    public boolean enabled;
    public int stackSize;

    final int mode = 0;

    MainActivity activity;


    public CardImageView(Context context) {
        super(context);
        stackSize = 0;
        // The context must be a MainActivity, or this cast throws a ClassCastException.
        activity = (MainActivity) context;
        initDefaults();
    }

    void initDefaults() {

        backId = 52;
    }

    public void showCard(int cardId, int state) {
        this.cardId = cardId;
        this.state = state;
        revealed = true;
        setImage(cardId);

    }

    void setImage(int cardId) {
        setImageBitmap(loadBitmap(cardId));
    }

    Bitmap loadBitmap(int cardId) {
        // get the bitmap
        String cardName = "c" + cardId;
        // The resource name is built from the id, so cardId 7 looks up the drawable "c7".
        int resource = getResourceId(cardName, "drawable",
                activity.getPackageName());


        return BitmapFactory.decodeResource(getResources(), resource);
    }

    public int getResourceId(String pVariableName, String pResourcename,
                             String pPackageName) {
        try {
            return getResources().getIdentifier(pVariableName, pResourcename,
                    pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            // On a lookup exception the method returns -1 instead of a resource id.
            return -1;
        }
    }


}
