/*
 * Shows each card of a MemoGame as an image and passes taps to that game's turn method. setMemory
 * must run before the grid draws or is tapped, because both the adapter and the click listener
 * read the memory field. refresh redraws the cards after the game has turned them.
 */
package com.dorlerel.edukasi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/** The memory game's board: one picture per card of its MemoGame, and taps go to that game. */
public class MemoMemoryGridView extends GridView {

	MemoGame memory;

	private final BaseAdapter cards = new BaseAdapter() {
		@Override
		public int getCount() {
			return memory.cards.length;
		}

		@Override
		public Object getItem(int position) {
			return memory.imageAt(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view only gets a new image, so the adjust-bounds setting is applied once,
			// when the view is created.
			ImageView card = (ImageView) convertView;
			if (card == null) {
				card = new ImageView(getContext());
				card.setAdjustViewBounds(true);
			}
			card.setImageResource(memory.imageAt(position));
			return card;
		}
	};

	public MemoMemoryGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				memory.turn(getContext(), position);
			}
		});
	}

	public void setMemory(MemoGame game) {
		memory = game;
		setAdapter(cards);
	}

	public void refresh() {
		cards.notifyDataSetChanged();
	}
}
