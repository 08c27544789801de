/*
 * Lets the user trace over a series of page images with a finger, with previous, next and replay
 * buttons and a shaking image that offers a rewarded ad. DrawingView scales the current page image
 * from DrawingImages into an off-screen bitmap when it is sized, draws the stroke in progress over
 * it, and writes each finished stroke into that bitmap. Changing pages updates pageIndex and
 * replaces the whole DrawingView at the placeholder's position, so the new view loads that page
 * and any earlier strokes are lost. A Handler runs a fixed timeline that shows and hides the ad
 * image, and that timeline is cancelled when the image is tapped, on back and on pause.
 */
package com.dorlerel.edukasi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ads.AdActivity;

public class DrawingActivity extends AdActivity implements View.OnClickListener, View.OnTouchListener {

	/**
	 * This view is replaced on every page change, so nothing should keep a reference to an old
	 * instance.
	 */
	DrawingView drawingView;
	private    String  label     = "";
	/**
	 * This is the index into DrawingImages.images that a newly sized DrawingView reads in
	 * onSizeChanged.
	 */
	private    Integer pageIndex = 0;
	private    int     pageCount = 0;
	SketchHelper sketchHelper;
	ImageView nextButton          = null;
	ImageView playButton          = null;
	ImageView prevButton          = null;
	View      placeholderView     = null;
	ViewGroup parentLayout        = null;
	/**
	 * These are the layout params taken from the XML placeholder; each replacement view reuses
	 * them so it takes the same place in the RelativeLayout.
	 */
	RelativeLayout.LayoutParams drawingLayoutParams = null;
	int counter = 0;
	private final String TAG = DrawingActivity.class.getSimpleName();
	/**
	 * One paint is shared by every DrawingView. It is built in onCreate, before any view is sized,
	 * drawn or touched.
	 */
	private Paint strokePaint;
	ImageView animatedImage;
	Handler handler;
	Animation shakeAnimation;
	Runnable showShakeTask, hideShakeTask, reshakeTask, hideLaterTask, reshakeLaterTask, hideAllTask;

	/**
	 * The buttons are updated first, and the child index is read before removal so the new view
	 * goes into the same slot and keeps its order among its siblings.
	 */
	private void redrawDrawingView()
	{
		updateNextButton();
		updatePrevButton();
		int     drawingIndex        = parentLayout.indexOfChild(drawingView);
		drawingView.recycle();
		drawingView         = null;

		parentLayout.removeViewAt(drawingIndex);

		drawingView = new DrawingView(this);
		drawingView.setLayoutParams(drawingLayoutParams);
		parentLayout.addView(drawingView, drawingIndex);
	}

	/**
	 * When on the last page the button is dimmed and made unclickable; for example, with 5 pages,
	 * index 4 disables it, so pageIndex never goes past pageCount - 1 through this button.
	 */
	private void updateNextButton()
	{
		if (pageIndex == (pageCount - 1))
		{
			nextButton.setAlpha(0.5f);
			nextButton.setClickable(false);
		}
		else
		{
			nextButton.setAlpha(1.0f);
			nextButton.setClickable(true);
		}
	}

	private void updatePrevButton()
	{
		// Disabling the button at index 0 is what keeps pageIndex from going negative.
		if (pageIndex == 0)
		{
			prevButton.setAlpha(0.5f);
			prevButton.setClickable(false);
		}
		else
		{
			prevButton.setAlpha(1.0f);
			prevButton.setClickable(true);
		}
	}

	/**
	 * The drawing is layered: baseBitmap holds the page image plus committed strokes, currentPath
	 * holds the stroke in progress, and cursorPath holds a 20-pixel circle at the last accepted
	 * point.
	 */
	public class DrawingView extends View
	{
		private Bitmap baseBitmap;
		@SuppressWarnings("unused")
		private Bitmap  sourceBitmap;
		private Canvas bitmapCanvas;
		private Paint bitmapPaint;
		private Paint circlePaint;
		private Path  currentPath;
		private Path  cursorPath;
		private float lastX;
		private float lastY;
        Context context;
		public DrawingView(Context context)
		{
			super(context);
            this.context=context;
            currentPath = new Path();
			bitmapPaint = new Paint(Paint.DITHER_FLAG);
			circlePaint = new Paint();
			cursorPath = new Path();
			circlePaint.setAntiAlias(true);
			circlePaint.setColor(Color.BLUE);
			circlePaint.setStyle(Paint.Style.STROKE);
			circlePaint.setStrokeJoin(Paint.Join.MITER);
			circlePaint.setStrokeWidth(4f);
		}

		/**
		 * Moves under 4 pixels on both axes are ignored. Otherwise a quadratic curve is drawn,
		 * using the previous point as the control and the midpoint as the end, which smooths the
		 * line. For example, going from (100,100) to (110,102) adds quadTo(100,100,105,101).
		 */
		private void extendPath(float x, float y)
		{
			float dx = Math.abs(x - lastX);
			float dy = Math.abs(y - lastY);

			if (dx >= 4 || dy >= 4)
			{
				currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
				lastX = x;
				lastY = y;
				cursorPath.reset();
				cursorPath.addCircle(lastX, lastY, 20, Path.Direction.CW);
			}
		}

		private void startPath(float x, float y)
		{
			currentPath.reset();
            currentPath.moveTo(x, y);
			lastX = x;
			lastY = y;
		}

		/**
		 * The final lineTo runs from the last midpoint to the last accepted point. Drawing into
		 * bitmapCanvas keeps the stroke after currentPath is reset.
		 */
		private void finishPath()
		{
			currentPath.lineTo(lastX, lastY);
			cursorPath.reset();
			bitmapCanvas.drawPath(currentPath, strokePaint);
			currentPath.reset();
		}

		/**
		 * Drops the bitmap references and requests garbage collection before the view is
		 * discarded.
		 */
		public void recycle()
		{
			sourceBitmap = null;
			baseBitmap = null;
			System.gc();
		}

		/**
		 * The draw order puts the committed image at the bottom, the live stroke above it and the
		 * cursor circle on top.
		 */
		@Override protected void onDraw(Canvas canvas)
		{
			super.onDraw(canvas);

			canvas.drawBitmap(baseBitmap, 0, 0, bitmapPaint);
			canvas.drawPath(currentPath, strokePaint);
			canvas.drawPath(cursorPath, circlePaint);
		}

		/**
		 * Rebuilds the bitmap at the new size and stretches the whole page image to fill it,
		 * without keeping the aspect ratio. Any strokes already committed are discarded on a
		 * resize.
		 */
		@Override protected void onSizeChanged(int w, int h, int oldw, int oldh)
		{
			super.onSizeChanged(w, h, oldw, oldh);
			baseBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			bitmapCanvas = new Canvas(baseBitmap);
			sourceBitmap = BitmapFactory.decodeResource(getResources(), DrawingImages.images[pageIndex]);
			bitmapCanvas.drawBitmap(
					sourceBitmap,
					new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()),
					new Rect(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight()),
					bitmapPaint
			);
		}

		@Override public boolean onTouchEvent(MotionEvent event)
		{
			float eventX = event.getX();
			float eventY = event.getY();

			switch (event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					startPath(eventX, eventY);
					invalidate();
					break;

				case MotionEvent.ACTION_MOVE:
					extendPath(eventX, eventY);
					invalidate();
					break;

				case MotionEvent.ACTION_UP:
					finishPath();
					invalidate();
					break;
			}

			// Returning true consumes ACTION_DOWN, so this view keeps receiving the MOVE and UP
			// events for the gesture.
			return true;
		}
	}

	@Override public void onBackPressed()
	{
        destroyIronBanner();
        // Cancels the pending ad-image steps so none of them runs after leaving the screen.
        cancelAnimationTasks();
        super.onBackPressed();
	}

	@Override
	public void onClick(View v)
	{
        maybeShowInterstitialEvery3();
		// Replay rebuilds the view at the same index, which only clears the strokes. Previous and
		// next rely on the disabled end buttons to keep the index in range.
		switch (v.getId())
		{
			case R.id.nextId:
				pageIndex++;
				redrawDrawingView();
				break;
			case R.id.playId:
				redrawDrawingView();
				break;
			case R.id.prevId:
				pageIndex--;
				redrawDrawingView();
				break;
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Android requires this to be called before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.taw_drawing);

        initRemoteConfig();
        fetchRemoteConfig();
        loadInterstitial();

        loadRewardedAdIfConfigured();
		sketchHelper = new SketchHelper(DrawingActivity.this);
		handler = new Handler();
		nextButton = ((ImageView) findViewById(R.id.nextId));
		playButton = ((ImageView) findViewById(R.id.playId));
		prevButton = ((ImageView) findViewById(R.id.prevId));
		
		animatedImage = (ImageView)findViewById(R.id.goyang);
		animatedImage.setImageResource(R.drawable.videoads1);
		// The image stays hidden until showShakeTask makes it visible after 10 seconds.
		animatedImage.setVisibility(View.GONE);
		animatedImage.setOnClickListener(new View.OnClickListener() {

			// After the rewarded ad is shown, the rest of the timeline is cancelled so the image
			// does not come back.
			public void onClick(View v) {
				showRewardedAd();
				animatedImage.clearAnimation();
				animatedImage.setVisibility(View.INVISIBLE);
				cancelAnimationTasks();
			}
		});

		nextButton.setOnClickListener(this);
		nextButton.setOnTouchListener(this);
		prevButton.setOnClickListener(this);
		prevButton.setOnTouchListener(this);
		playButton.setOnClickListener(this);
		playButton.setOnTouchListener(this);
		placeholderView     = findViewById(R.id.drawingViewId);
		// This cast requires the placeholder's parent to be a RelativeLayout.
		drawingLayoutParams = (RelativeLayout.LayoutParams) placeholderView.getLayoutParams();
		drawingView = new DrawingView(this);
		drawingView.setLayoutParams(drawingLayoutParams);

		parentLayout  = (ViewGroup) placeholderView.getParent();
		final int placeholderIndex = parentLayout.indexOfChild(placeholderView);
		parentLayout.removeView(placeholderView);
		// The placeholder is swapped for the drawing view at the same index, so it keeps its place
		// in the layout.
		parentLayout.addView(drawingView, placeholderIndex);

		// pageCount is set here, after the first DrawingView already exists; that view reads
		// pageIndex only when it is sized, which happens later.
		pageCount   = DrawingImages.images.length;
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setDither(true);
		// The stroke is opaque green, 50 pixels wide, with round joins and caps.
		strokePaint.setColor(0xFF00FF00);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeWidth(50f);

        // Only the previous button is dimmed at start, since pageIndex begins at 0.
        updatePrevButton();
		scheduleAnimations();

    }

	/**
	 * Removes every pending step but does not hide the image or stop its animation if it is
	 * already showing.
	 */
	public void cancelAnimationTasks() {
		handler.removeCallbacks(showShakeTask);
		handler.removeCallbacks(hideShakeTask);
		handler.removeCallbacks(reshakeTask);
		handler.removeCallbacks(hideLaterTask);
		handler.removeCallbacks(reshakeLaterTask);
		handler.removeCallbacks(hideAllTask);
	}
	
	/**
	 * All six steps are posted at once with delays measured from this call, so the image is
	 * visible from 10 to 45 seconds, from 85 to 125 seconds and from 145 to 175 seconds. Each
	 * later step also removes the earlier ones that might still be pending.
	 */
	public void scheduleAnimations() {
		// All delays are counted from now
		// at 10 s, show and shake the image
		// at 45 s, make it GONE
		showShakeTask = new Runnable() {
			public void run() {
				animatedImage.setVisibility(View.VISIBLE);
				shakeAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.shakeimage);
				// An infinite repeat keeps the shake running until clearAnimation is called by a
				// hide step or a tap.
				shakeAnimation.setRepeatCount(Animation.INFINITE);
				animatedImage.startAnimation(shakeAnimation);
			}
		};
		handler.postDelayed(showShakeTask, 10000);

		hideShakeTask = new Runnable() {
			public void run() {
				handler.removeCallbacks(showShakeTask);
				animatedImage.clearAnimation();
				animatedImage.setVisibility(View.GONE);
			}
		};
		handler.postDelayed(hideShakeTask, 45000);

		// at 85 s, bring back
		// at 125 s, make GONE
		reshakeTask = new Runnable() {
			public void run() {
				handler.removeCallbacks(showShakeTask);
				handler.removeCallbacks(hideShakeTask);
				animatedImage.setVisibility(View.VISIBLE);
				shakeAnimation =AnimationUtils.loadAnimation(getBaseContext(), R.anim.shakeimage);
				shakeAnimation.setRepeatCount(Animation.INFINITE);
				animatedImage.startAnimation(shakeAnimation);
			}
		};
		handler.postDelayed(reshakeTask, 85000);

		hideLaterTask = new Runnable() {
			public void run() {
				handler.removeCallbacks(showShakeTask);
				handler.removeCallbacks(hideShakeTask);
				handler.removeCallbacks(reshakeTask);
				animatedImage.clearAnimation();
				animatedImage.setVisibility(View.GONE);
			}
		};
		handler.postDelayed(hideLaterTask, 125000);

		// at 145 s, bring back; at 175 s, make GONE
		reshakeLaterTask = new Runnable() {
			public void run() {
				handler.removeCallbacks(showShakeTask);
				handler.removeCallbacks(hideShakeTask);
				handler.removeCallbacks(reshakeTask);
				handler.removeCallbacks(hideLaterTask);
				animatedImage.setVisibility(View.VISIBLE);
				shakeAnimation =AnimationUtils.loadAnimation(getBaseContext(), R.anim.shakeimage);
				shakeAnimation.setRepeatCount(Animation.INFINITE);
				animatedImage.startAnimation(shakeAnimation);
			}
		};
		handler.postDelayed(reshakeLaterTask, 145000);

		hideAllTask = new Runnable() {
			public void run() {
				handler.removeCallbacks(showShakeTask);
				handler.removeCallbacks(hideShakeTask);
				handler.removeCallbacks(reshakeTask);
				handler.removeCallbacks(hideLaterTask);
				handler.removeCallbacks(reshakeLaterTask);
				animatedImage.clearAnimation();
				animatedImage.setVisibility(View.GONE);
			}
		};
		handler.postDelayed(hideAllTask, 175000);
	}

	@Override protected void onPause()
	{
		// No code in this class schedules the timeline again after a pause, so the image stays in
		// whatever state it was in.
		cancelAnimationTasks();
		super.onPause();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			{
				if ((v.getId() == R.id.nextId) || (v.getId() == R.id.playId) || (v.getId() == R.id.prevId))
				{
					v.setAlpha(0.5f);
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			{
				if ((v.getId() == R.id.nextId) || (v.getId() == R.id.playId) || (v.getId() == R.id.prevId))
				{
					v.setAlpha(1.0f);
				}
				break;
			}
		}
		// Returning false lets the click listener still get the click after the alpha change.
		return false;
	}
}
