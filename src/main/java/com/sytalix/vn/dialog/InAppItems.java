/*
 * Abstract purchase tile: a background image enlarged by 20x40, with a coin label near the top and
 * a price label at the bottom. Subclasses supply click(), which runs when a tap completes on the
 * tile. Pressing scales the tile to 1.1 around its centre, and releasing restores a scale of 1.
 */
package com.sytalix.vn.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.controller.ResourceManager;

public abstract class InAppItems extends Group {
    Image back;
    public Label coin, price;
    public InAppItems(TextureRegion region, String xu, String prices) {
        back = new Image(region);
        this.addActor(back);
        // Sizes are set before any positioning. The aligned getX and getY calls read the group's
        // position in its parent, which is still 0,0 during construction, so here they act as
        // local coordinates.
        back.setSize(back.getWidth()+20,back.getHeight()+40);
        this.setSize(back.getWidth()+10, back.getHeight());
        this.setOrigin(getWidth()/2,getHeight()/2);
        back.setPosition(this.getX(Align.center),this.getY(Align.center),Align.center);
        coin = new Label(xu + "", ResourceManager.shared().lblFontNew20);
        // The coin label is centred by its preferred width, shifted 5 to the left, and placed 35
        // below the top. The price label is shifted 5 to the right and placed at y 0.
        coin.setPosition(this.getX(Align.center) - coin.getPrefWidth() / 2 -5, this.getY(Align.top) - 35);
        addActor(coin);
        coin.setColor(Color.WHITE);
        price = new Label(prices, ResourceManager.shared().lblFontNew20);
        price.setColor(Color.WHITE);
        price.setPosition(this.getX(Align.center) - price.getPrefWidth() / 2 +5, 0);
        addActor(price);

        this.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                InAppItems.this.click();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The scale grows around the centred origin set above. touchUp restores the scale
                // even when the finger slides off the tile, while clicked fires only for a release
                // that counts as a click.
                setScale(1.1f);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                setScale(1);
            }
        });
    }

    public abstract void click();
}
