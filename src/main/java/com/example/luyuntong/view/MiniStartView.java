/*
 * Shows a fixed five-star rating with a score label beside it. It inflates its own layout into
 * this LinearLayout and binds the five star images and the text view. Each constructor ends in
 * initView, so the bound fields exist before setStartIv is called. setStartIv then stores the
 * score, writes the label and sets each star to a filled or an empty drawable. Nothing here reacts
 * to touches, so the stars change only through setStartIv.
 */
package com.example.luyuntong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.luyuntong.R;

public class MiniStartView extends LinearLayout {
    /**
     * Saved in initView so that setStartIv can load drawables later.
     */
    private Context mContext;

    @BindView(R.id.score_tv)
    TextView score_tv;
    @BindView(R.id.start1_iv)
    ImageView start1Iv;
    @BindView(R.id.start2_iv)
    ImageView start2Iv;
    @BindView(R.id.start3_iv)
    ImageView start3Iv;
    @BindView(R.id.start4_iv)
    ImageView start4Iv;
    @BindView(R.id.start5_iv)
    ImageView start5Iv;

    /**
     * Holds the last value given to setStartIv, and is 5 before the first call.
     */
    private int score=5;

    public MiniStartView(Context context) {
        super(context);
        initView(context);
    }

    public MiniStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MiniStartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as root attaches the layout's children to this view and returns this
     * same view. Both arguments to the bind call are therefore this instance, and the annotated
     * fields are filled from views inside it. A missing id fails here rather than later.
     */
    public void initView(Context context) {
        mContext=context;
        LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view= layoutInflater.inflate(R.layout.mini_start_layout,this);
        ButterKnife.bind(view,this);
    }


    /**
     * Expects 0 to 5. The first num stars get mini_start and the rest get mini_start01, so 3 fills
     * stars one to three and empties four and five. Any other value still updates score and the
     * label but leaves all five icons as they were.
     */
    public void setStartIv(int num) {//设置状态 0,1,2,3,4,5;

        score=num;//设置分值

        // For num 4 the label reads "4分".
        score_tv.setText(score+"分");
        switch (num) {
            case 0:
                start1Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start01));
                start2Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start01));
                start3Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start01));
                start4Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start01));
                start5Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start01));
                break;
            case 1:
                start1Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start));
                start2Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start01));
                start3Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start01));
                start4Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start01));
                start5Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start01));
                break;
            case 2:
                start1Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start));
                start2Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start));
                start3Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start01));
                start4Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start01));
                start5Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start01));
                break;
            case 3:
                start1Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start));
                start2Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start));
                start3Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start));
                start4Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start01));
                start5Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start01));
                break;
            case 4:
                start1Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start));
                start2Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start));
                start3Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start));
                start4Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start));
                start5Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start01));
                break;
            case 5:
                start1Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start));
                start2Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start));
                start3Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start));
                start4Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start));
                start5Iv.setImageDrawable(mContext.getDrawable(R.mipmap.mini_start));
                break;
        }
    }
}
