package com.dorlerel.edukasi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Colouring page: the picture GambarCategories passes in, a row of colour swatches and a finger
 * that paints on the picture in the chosen swatch's colour.
 */
public class GambarColoring extends Activity implements View.OnTouchListener {

	static final String EXTRA_PICTURE = "picture";

	ImageView picture;
	Bitmap page;
	Canvas pageCanvas;
	Paint brush;
	float lastX, lastY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gambar_coloring);

		// The decoded picture is immutable, so strokes go onto a mutable copy.
		page = BitmapFactory.decodeResource(getResources(), getIntent().getIntExtra(EXTRA_PICTURE, 0))
				.copy(Bitmap.Config.ARGB_8888, true);
		pageCanvas = new Canvas(page);
		brush = new Paint();
		brush.setAntiAlias(true);
		// The first swatch's colour, until another swatch is chosen.
		brush.setColor(Color.RED);
		brush.setStrokeCap(Paint.Cap.ROUND);
		brush.setStrokeWidth(page.getWidth() / 12f);

		picture = (ImageView) findViewById(R.id.gambarPicture);
		picture.setImageBitmap(page);
		picture.setOnTouchListener(this);
	}

	/** A swatch (android:onClick in the layout) sets the brush to its background colour. */
	public void chooseColor(View v) {
		brush.setColor(((ColorDrawable) v.getBackground()).getColor());
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The touch point is mapped from the view into the picture's own pixels.
		float[] point = { event.getX(), event.getY() };
		Matrix inverse = new Matrix();
		picture.getImageMatrix().invert(inverse);
		inverse.mapPoints(point);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastX = point[0];
			lastY = point[1];
		}
		pageCanvas.drawLine(lastX, lastY, point[0], point[1], brush);
		lastX = point[0];
		lastY = point[1];
		picture.invalidate();
		return true;
	}
}
