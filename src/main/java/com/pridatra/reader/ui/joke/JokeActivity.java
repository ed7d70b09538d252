/*
 * Shows one joke at a time on a full-screen page that stays awake, and pages through jokes on
 * button taps, horizontal flings or D-pad keys. Jokes come in batches from JokePresenter and are
 * appended to the jokes list, and currentIndex picks the joke on screen. The first request starts
 * from the locally saved reading progress. Moving forward near the end of the list asks for the
 * batch after the last joke's id. On destroy the id of the joke on screen is saved back as the new
 * reading progress.
 */
package com.pridatra.reader.ui.joke;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.pridatra.reader.R;
import com.pridatra.reader.control.dbroute.internal.ContactsIntentHandle;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.ui.base.BaseActivity;
import com.pridatra.reader.ui.joke.vm.JokeResponseVM;
import com.pridatra.reader.util.ResUtil;
import com.pridatra.reader.util.YouMengHelper;
import com.zalratec.provider.dal.net.http.response.JokeResponse;
import com.zalratec.provider.dal.util.collection.CollectionUtil;
import com.wangjie.rapidrouter.api.annotations.RRUri;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RRUri(uri = "panda://app.joke")
public class JokeActivity extends BaseActivity implements JokeContract.IJokeViewer {

    @Inject
    JokePresenter presenter;

    /**
     * Grows batch by batch and is never cleared, so an index stays valid across fetches.
     */
    private List<JokeResponse.Joke> jokes = new ArrayList<>();
    private TextView lastTx, nextTx;
    private XRelativeLayout mainRl;
    /**
     * Index into jokes of the joke on screen; it starts at 0 and is changed only after a bounds
     * check.
     */
    private int currentIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_joke1);
        // Runs before initView assigns lastTx, so it relies on setLastTipVisible ignoring a null
        // view.
        setLastTipVisible(View.INVISIBLE);
        // Injection must come first because bind is called on the injected presenter field.
        getViewerComponent().inject(this);
        presenter.bind(this);
        ContactsIntentHandle contactsIntentHandle = new ContactsIntentHandle();
        // Posted so that intent handling, view lookup and the first request run after the current
        // onCreate pass; the saved progress int is sent as a string id.
        getWindow().getDecorView().post(() -> {
            contactsIntentHandle.handleDispatcher(this);
            initView();
            presenter.requestJoke(String.valueOf(presenter.requestReadingProgress()));
        });
        YouMengHelper.onEvent(this, "joke_total");
    }

    private void initView() {
        XImageView xImageView = (XImageView) findViewById(R.id.joke_background);
        xImageView.setImageBitmap(ResUtil.getBitmap(R.drawable.joke));
        mainRl = (XRelativeLayout) findViewById(R.id.activity_joke_main);
        lastTx = (TextView) findViewById(R.id.joke_last);
        nextTx = (TextView) findViewById(R.id.joke_next);
        lastTx.setOnClickListener((view) -> {
            turnLastJoke();
        });
        nextTx.setOnClickListener((view) -> {
            turnNextJoke();
        });
        initGesture();
    }

    private GestureDetector mGestureDetector;

    private void initGesture() {
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings slower than 40 px/s horizontally are consumed without paging.
                if (Math.abs(velocityX) < 40) {
                    return true;
                }
                // A drag of more than 100 px to the right goes back and one to the left goes
                // forward; for example, raw X going from 300 to 150 is 150 px left, so it pages
                // forward. Shorter drags fall through to the default handling.
                if (e2.getRawX() - e1.getRawX() > 100) {
                    turnLastJoke();
                } else if (e1.getRawX() - e2.getRawX() > 100) {
                    turnNextJoke();

                } else {
                    return super.onFling(e1, e2, velocityX, velocityY);
                }
                return true;
            }
        });
        // Returning true claims every touch on the main layout, so the detector sees whole
        // gestures.
        mainRl.setOnTouchListener((v, event) -> {
            mGestureDetector.onTouchEvent(event);
            return true;
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            turnNextJoke();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            turnLastJoke();
        }
        // Every key, including the paging keys, still reaches the default handling.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Moves forward one joke and fetches more when only one unread joke is left. For example, with
     * 10 jokes loaded, reaching index 8 requests the jokes after the last one.
     */
    private void turnNextJoke() {
        YouMengHelper.onEvent(this, "joke_total");
        YouMengHelper.onEvent(this, "joke_after");
        if (currentIndex + 1 < jokes.size()) {
            currentIndex++;
            setJoke();
        }
        // The back button is shown even when the index did not move because the last joke was
        // already on screen.
        setLastTipVisible(View.VISIBLE);
        if (currentIndex == jokes.size() - 2) {
            presenter.requestJoke(jokes.get(jokes.size() - 1).getId());
        }
    }

    private void turnLastJoke() {
        YouMengHelper.onEvent(this, "joke_total");
        YouMengHelper.onEvent(this, "joke_before");
        if (currentIndex - 1 >= 0) {
            currentIndex--;
            setJoke();
        }
        // Reaching index 0, or pressing back while already there, hides the back button and shows
        // the end toast.
        if (currentIndex == 0) {
            setLastTipVisible(View.INVISIBLE);
            Toast.makeText(this, R.string.end, Toast.LENGTH_SHORT).show();
        }
    }

    private void setJoke() {
        TextView textView = (TextView) findViewById(R.id.joke_text);
        textView.setText(jokes.get(currentIndex).getContent());
    }

    private void setLastTipVisible(int visibility) {
        if (lastTx != null)
            lastTx.setVisibility(visibility);
    }

    @Override
    public void onRequestJoke(JokeResponseVM jokeResponseVM) {
        // The raw VM type is cast back to JokeResponse to reach the list.
        JokeResponse response = (JokeResponse) jokeResponseVM.getModel();
        List<JokeResponse.Joke> jokeList = response.getJokeList();
        // An empty or missing batch leaves both the list and the screen unchanged.
        if (CollectionUtil.isEmpty(jokeList)) return;
        jokes.addAll(jokeList);
        TextView textView = (TextView) findViewById(R.id.joke_text);
        // On the first batch this shows index 0. Later batches are appended after the current
        // joke, so the text stays the same.
        textView.setText(jokes.get(currentIndex).getContent());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when nothing was loaded. Otherwise the id of the joke on screen must parse as an
        // int, or Integer.parseInt throws NumberFormatException.
        if (presenter != null && !CollectionUtil.isEmpty(jokes))
            /*
            * 本次阅读完毕后，保存到本地
            * */
            presenter.saveReadingProgress(Integer.parseInt(jokes.get(currentIndex).getId()));
    }
}
