/*
 * Names a collage layout and holds its slot rectangles in pixels, built by loadRects from JSON and
 * read by position when the composer renders.
 */
package com.lorsatro.diy.phone;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.lorsatro.diy.json.JsonUtils;

public class CollageTemplate {

	private String name;
	private List<Rect> rects;

	public CollageTemplate(String name) {
		this.name = name;
		rects = new ArrayList<Rect>();
	}

	public Rect getRect(int position) {
        return rects.get(position);
    }

	public String getName() {
		return this.name;
	}

    /* scale frames to actual size */
    public void loadRects(float scaleX, float scaleY, String json) {

        // Clearing first makes a reload replace the rectangles rather than append. Each object
        // under "rect" gives min/max x and y, scaled then rounded: scaleX 2 with min_x 10.3 gives
        // left 21.
        rects.clear();

        JSONObject jsonObject = JsonUtils.parseJson(json);
        List<JSONObject> tmpRects = JsonUtils.getObjectList(jsonObject, "rect");
        for (JSONObject OK : tmpRects) {
            Rect rc = new Rect();
            rc.left = Math.round(scaleX * JsonUtils.getFloat(OK, "min_x"));
            rc.right = Math.round(scaleX * JsonUtils.getFloat(OK, "max_x"));
            rc.top = Math.round(scaleY * JsonUtils.getFloat(OK, "min_y"));
            rc.bottom = Math.round(scaleY * JsonUtils.getFloat(OK, "max_y"));
            rects.add(rc);
        }
    }

    /**
     * getRects and getRectList return the same live list.
     */
    public List<Rect> getRects() {
        return rects;
    }

    public List<Rect> getRectList() {
        return this.rects;
    }

    public int getRectCount() {
        return rects.size();
    }
}
