/*
 * Hosts the main screen, with six grade pages in a CustomViewPager that the user switches by
 * focusing or clicking six tab icons, plus login, search and more buttons. Focus and click
 * handlers call viewPager.setCurrentItem and selectTab. onPageSelected then moves the tabStrip
 * indicator, logs an analytics event and points keyHandler at the fragment now shown. onCreate
 * builds all views and fragments before it applies any grade taken from the launching URI, and
 * onResume reloads the stored user info that the login button and avatar read. Key presses are
 * throttled, partly routed to tabs by the last EventBus event type, and then handed to keyHandler.
 */
package com.priterel.edu.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import c.d.a.c.c.a_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.edu.app.base.KeyHandler;
import com.edu.app.util.BitmapUtils;
import com.edu.app.util.ScreenUtils;
import com.edu.app.util.StartupTask;
import com.funshion.sdk.api.GameAccount;
import com.priterel.edu.R;
import com.priterel.edu.fragment.GradeFiveFragment;
import com.priterel.edu.fragment.GradeFourFragment;
import com.priterel.edu.fragment.GradeOneFragment;
import com.priterel.edu.fragment.GradeSixFragment;
import com.priterel.edu.fragment.GradeThreeFragment;
import com.priterel.edu.fragment.GradeTwoFragment;
import com.priterel.edu.model.MsgEvent;
import com.priterel.edu.view.CustomViewPager;
import com.priterel.edu.view.TabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabMainActivity extends FragmentActivity implements View.OnFocusChangeListener, View.OnClickListener, g.a.a.b_2.a_2 {

    public String logTag = "TabMainActivity";
    public CustomViewPager viewPager;
    public ImageView tabOneIcon, tabTwoIcon, tabThreeIcon, tabFourIcon, tabFiveIcon, tabSixIcon, avatarView;
    public FrameLayout searchLayout, moreLayout, loginLayout;
    /**
     * Holds the positionOffsetPixels of the previous onPageScrolled call; -1 means no scroll has
     * been reported yet.
     */
    public int lastOffsetPixels = -1;
    public TabStrip tabStrip;
    public ArrayList<Fragment> fragments;
    public GradeOneFragment gradeOneFragment;
    public GradeTwoFragment gradeTwoFragment;
    public GradeThreeFragment gradeThreeFragment;
    public GradeFourFragment gradeFourFragment;
    public GradeFiveFragment gradeFiveFragment;
    public GradeSixFragment gradeSixFragment;
    /**
     * Stays "0" unless the launching URI carries a grade query parameter; "0" only highlights tab
     * one, while "1" to "6" focus and select the matching tab.
     */
    public String deepLinkGrade = "0";
    /**
     * Set first from the "fromdeeplink" int extra and then overwritten by the URI's "from"
     * parameter when that parses; read back through getDeepLinkFrom.
     */
    public int deepLinkFrom = 0;
    public int pageIndex = 0; // 当前页，按返回键时判断是否在首页
    /**
     * When set, a single back press only clears this flag instead of navigating back.
     */
    public boolean exitPending = false;
    /**
     * Receives key presses after this activity's own handling; onCreate sets it to
     * gradeOneFragment and onPageSelected swaps it to the visible grade's fragment.
     */
    public KeyHandler keyHandler;
    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Last type received from EventBus. onKeyDown maps a few values to tabs on DPAD_UP, and
     * selectTab resets it to 0, so any tab change drops a pending target.
     */
    public int eventType;

    /**
     * Calls g.a.a.b_2.a with the permissions array and makes the second call, with request code
     * 123 and the prompt text, only when the first returns false.
     */
    public final void requestStoragePermission() {
        // 处理默认权限
        if (!g.a.a.b_2.a(this, permissions)) {
            g.a.a.b_2.a(this, "为了保证应用正常运行 需要申请所需权限 请确认通过", 123, permissions);
        }

    }

    /**
     * These are filled in onResume from the "userinfo" preferences, and each defaults to "0" when
     * no value is stored.
     */
    public String userIconUrl, deadline, username;
    public String userId;

    @Override
    public void onClick(View view) {
        // The tab cases use 0-based pager positions but 1-based selectTab indexes, so TabThree
        // maps to page 2 and selectTab(3).
        switch (view.getId()) {
            case R.id.TabOne:         // 首页一年级
                tabStrip.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0);
                selectTab(1);
                break;
            case R.id.TabTwo:         // 首页二年级
                tabStrip.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);
                selectTab(2);
                break;
            case R.id.TabThree:       // 首页三年级
                tabStrip.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(2);
                selectTab(3);
                break;
            case R.id.TabFour:        // 首页四年级
                tabStrip.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(3);
                selectTab(4);
                break;
            case R.id.TabFive:        // 首页五年级
                tabStrip.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(4);
                selectTab(5);
                break;
            case R.id.TabSix:         // 首页六年级
                tabStrip.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(5);
                selectTab(6);
                break;
            case R.id.LoginLayout:     // 登录按钮
                // userId comes from onResume, and "0" is the default when no "id" is stored, so it
                // marks a signed-out user who is sent to login. Any other value opens the center
                // screen with the stored name, icon and deadline.
                if (userId.equals("0")) {
                    MobclickAgent.onEvent(getApplicationContext(), "BTN_LOGIN");
                    Intent eduLoginIntent = new Intent(this, EduLoginActivity.class);
                    startActivity(eduLoginIntent);
                } else {
                    Intent eduCenterIntent = new Intent(this, EduCenterActivity.class);
                    eduCenterIntent.putExtra("username", username);
                    eduCenterIntent.putExtra("usericon", userIconUrl);
                    eduCenterIntent.putExtra("deadline", deadline);
                    startActivity(eduCenterIntent);
                }
                break;

            case R.id.SearchLayout:   // 搜索按钮
                MobclickAgent.onEvent(this, "TAB_SEARCH");
                Intent searchIntent = new Intent(this, SearchActivity.class);
                startActivity(searchIntent);
                break;

            case R.id.MoreLayout:     // 更多按钮
                MobclickAgent.onEvent(this, "TAB_MORE");
                Intent moreIntent = new Intent(this, MenuActivity.class);
                startActivity(moreIntent);
                break;
        }
    }

    /**
     * Pager adapter that serves fragments from the list it is given: position i returns
     * list.get(i), and the count is the list size, six as built in onCreate.
     */
    public class FragmentListAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public FragmentListAdapter(FragmentManager supportFragmentManager, List<Fragment> list) {
            super(supportFragmentManager);
            this.fragments = list;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags keep the display on and hide the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2131296297);
        // Registered with BaseActivity's list until onDestroy removes it.
        BaseActivity.getInstance().addActivity(this);
        requestStoragePermission();

        // Registration here is paired with unregister in onDestroy, and onEventBusEvent only
        // receives events in between.
        EventBus.getDefault().register(this);

        // Width must be measured before the page listener runs, because every onPageSelected
        // branch compares it with 480.
        screenWidth = new ScreenUtils.ScreenInfo(this).width;

        deepLinkFrom = getIntent().getIntExtra("fromdeeplink", 0);

        // Parsing is wrapped because Integer.parseInt throws when "from" is absent or not a
        // number. The grade is stored first, so a URI such as ?grade=3 with no "from" still keeps
        // deepLinkGrade "3" and leaves deepLinkFrom at the extra's value.
        try {
            Uri data = getIntent().getData();

            if (data != null) {
                String grade = data.getQueryParameter("grade");
                deepLinkGrade = grade;
                deepLinkFrom = Integer.parseInt(data.getQueryParameter("from"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The task is created and started only once per instance, and only while the field is
        // still null.
        if (startupTask == null) {
            startupTask = new StartupTask(this);
            startupTask.start();
        }

        avatarView = findViewById(R.id.avatarView);


        searchLayout = findViewById(R.id.SearchLayout);
        moreLayout = findViewById(R.id.MoreLayout);
        loginLayout = findViewById(R.id.LoginLayout);

        searchLayout.setOnFocusChangeListener(this);
        moreLayout.setOnFocusChangeListener(this);
        loginLayout.setOnFocusChangeListener(this);

        tabOneIcon = findViewById(R.id.TabOne);
        tabTwoIcon = findViewById(R.id.TabTwo);
        tabThreeIcon = findViewById(R.id.TabThree);
        tabFourIcon = findViewById(R.id.TabFour);
        tabFiveIcon = findViewById(R.id.TabFive);
        tabSixIcon = findViewById(R.id.TabSix);

        // Every tab starts with its unselected image; selectTab redraws them using the same
        // resource ids.
        tabOneIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099876));
        tabTwoIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099878));
        tabThreeIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099880));
        tabFourIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099882));
        tabFiveIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099884));
        tabSixIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099886));

        tabOneIcon.setOnFocusChangeListener(this);
        tabTwoIcon.setOnFocusChangeListener(this);
        tabThreeIcon.setOnFocusChangeListener(this);
        tabFourIcon.setOnFocusChangeListener(this);
        tabFiveIcon.setOnFocusChangeListener(this);
        tabSixIcon.setOnFocusChangeListener(this);

        tabOneIcon.setOnClickListener(this);
        tabTwoIcon.setOnClickListener(this);
        tabThreeIcon.setOnClickListener(this);
        tabFourIcon.setOnClickListener(this);
        tabFiveIcon.setOnClickListener(this);
        tabSixIcon.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);

        // Up from tab four or tab five points back at the same tab, so an up press leaves focus
        // where it is. Left and right between them are wired explicitly.
        tabFourIcon.setNextFocusRightId(R.id.TabFive); //4-5
        tabFourIcon.setNextFocusUpId(R.id.TabFour); //4-4
        tabFiveIcon.setNextFocusLeftId(R.id.TabFour);//5-4
        tabFiveIcon.setNextFocusUpId(R.id.TabFive);//5-5

        viewPager = findViewById(R.id.vp);
        tabStrip = findViewById(R.id.tabStrip);

        // Fragment order in this list fixes the page positions that onClick, onFocusChange and
        // onPageSelected use, from grade one at 0 to grade six at 5.
        fragments = new ArrayList<>();
        gradeOneFragment = new GradeOneFragment();
        gradeTwoFragment = new GradeTwoFragment();
        gradeThreeFragment = new GradeThreeFragment();
        gradeFourFragment = new GradeFourFragment();
        gradeFiveFragment = new GradeFiveFragment();
        gradeSixFragment = new GradeSixFragment();
        // onPageSelected does not fire for the first page, so the first handler is set here.
        this.keyHandler = gradeOneFragment;
        fragments.add(gradeOneFragment);
        fragments.add(gradeTwoFragment);
        fragments.add(gradeThreeFragment);
        fragments.add(gradeFourFragment);
        fragments.add(gradeFiveFragment);
        fragments.add(gradeSixFragment);

        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentListAdapter);

        viewPager.setCanScroll(false);

        // Only onPageSelected acts on page changes. onPageScrolled records the latest pixel
        // offset, and onPageScrollStateChanged is empty.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffset != 0 && lastOffsetPixels < positionOffsetPixels) {
                    // 向后滑动时不做处理
                }
                lastOffsetPixels = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(TabMainActivity.this, "TAB_01");
                        pageIndex = 0;
                        if (screenWidth > 480)
                            tabStrip.moveTo(ScreenUtils.scale(TabMainActivity.this, 195));
                        else
                            tabStrip.moveTo(ScreenUtils.scale(TabMainActivity.this, 195) - 2);

                        selectTab(1);
                        keyHandler = gradeOneFragment;

                        break;
                    case 1:
                        MobclickAgent.onEvent(TabMainActivity.this, "TAB_02");
                        pageIndex = 1;
                        if (screenWidth > 480)
                            tabStrip.moveTo(ScreenUtils.scale(TabMainActivity.this, 437));
                        else
                            tabStrip.moveTo(ScreenUtils.scale(TabMainActivity.this, 437) - 10);
                        selectTab(2);
                        keyHandler = gradeTwoFragment;
                        break;
                    case 2:
                        MobclickAgent.onEvent(TabMainActivity.this, "TAB_03");
                        pageIndex = 2;
                        if (screenWidth > 480)
                            tabStrip.moveTo(ScreenUtils.scale(TabMainActivity.this, 680));
                        else
                            tabStrip.moveTo(ScreenUtils.scale(TabMainActivity.this, 680) - 20);
                        selectTab(3);
                        keyHandler = gradeThreeFragment;
                        break;
                    case 3:
                        MobclickAgent.onEvent(TabMainActivity.this, "TAB_04");
                        pageIndex = 3;
                        if (screenWidth > 480)
                            tabStrip.moveTo(ScreenUtils.scale(TabMainActivity.this, 922));
                        else
                            tabStrip.moveTo(ScreenUtils.scale(TabMainActivity.this, 922) - 20);
                        // Case 3 sets keyHandler before calling selectTab, while the other cases
                        // do it after; both calls only write fields, so either order gives the
                        // same state.
                        keyHandler = gradeFourFragment;
                        selectTab(4);
                        break;
                    case 4:
                        MobclickAgent.onEvent(TabMainActivity.this, "TAB_05");
                        pageIndex = 4;
                        if (screenWidth > 480)
                            tabStrip.moveTo(ScreenUtils.scale(TabMainActivity.this, 1164));
                        else
                            tabStrip.moveTo(ScreenUtils.scale(TabMainActivity.this, 1164) - 30);
                        selectTab(5);
                        keyHandler = gradeFiveFragment;
                        break;
                    case 5:
                        MobclickAgent.onEvent(TabMainActivity.this, "TAB_06");
                        pageIndex = 5;
                        if (screenWidth > 480)
                            tabStrip.moveTo(ScreenUtils.scale(TabMainActivity.this, 1406));
                        else
                            tabStrip.moveTo(ScreenUtils.scale(TabMainActivity.this, 1406) - 35);
                        selectTab(6);
                        keyHandler = gradeSixFragment;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Initial indicator position for page 0, used before any page has been selected.
        tabStrip.moveTo(ScreenUtils.scale(this, 196));
        // Stays -1 when the grade is not one of "0" to "6", for example "7"; then neither switch
        // branch runs and no tab is focused or highlighted.
        int gradeIndex = -1;

        if (deepLinkGrade != null) {
            switch (deepLinkGrade) {
                case "1":
                    gradeIndex = 1;
                    break;
                case "2":
                    gradeIndex = 2;
                    break;
                case "3":
                    gradeIndex = 3;
                    break;
                case "4":
                    gradeIndex = 4;
                    break;
                case "5":
                    gradeIndex = 5;
                    break;
                case "6":
                    gradeIndex = 6;
                    break;
                case "0":
                    gradeIndex = 0;
                    break;
            }

            // For 1 to 6, requestFocus goes to a tab whose focus listener is already attached, and
            // onFocusChange then moves the pager. For grade "3", tabThreeIcon takes focus, page 2
            // is shown and selectTab(3) highlights it.
            switch (gradeIndex) {
                // A grade of "0" only swaps tab one to its selected image and requests no focus.
                case 0:
                    tabOneIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099875));
                    break;
                case 1:
                    tabOneIcon.requestFocus();
                    selectTab(1);
                    break;
                case 2:
                    tabTwoIcon.requestFocus();
                    selectTab(2);
                    break;
                case 3:
                    tabThreeIcon.requestFocus();
                    selectTab(3);
                    break;
                case 4:
                    tabFourIcon.requestFocus();
                    selectTab(4);
                    break;
                case 5:
                    tabFiveIcon.requestFocus();
                    selectTab(5);
                    break;
                case 6:
                    tabSixIcon.requestFocus();
                    selectTab(6);
                    break;
            }
        } else {
            // Reached when the URI has no grade parameter, because getQueryParameter then returned
            // null.
            Log.e(logTag, "PAGE IS NULL");
        }

        // This event is logged on every creation, whatever grade the deep link chose.
        MobclickAgent.onEvent(this, "TAB_01");
    }

    /**
     * Resets all six icons to their unselected images and then sets only the one for index to its
     * selected image. An index outside 1 to 6 leaves every tab unselected.
     */
    public void selectTab(int index) {
        eventType = 0;
        tabOneIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099876));
        tabTwoIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099878));
        tabThreeIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099880));
        tabFourIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099882));
        tabFiveIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099884));
        tabSixIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099886));

        switch (index) {
            case 1:
                tabOneIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099875));
                break;
            case 2:
                tabTwoIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099877));
                break;
            case 3:
                tabThreeIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099879));
                break;
            case 4:
                tabFourIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099881));
                break;
            case 5:
                tabFiveIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099883));
                break;
            case 6:
                tabSixIcon.setImageBitmap(BitmapUtils.readBitmap(this, 2131099885));
                break;
        }
    }

    /**
     * Removes this activity from EventBus and from BaseActivity's list before the framework tears
     * it down.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        BaseActivity.getInstance().activities.remove(this);
        super.onDestroy();
    }

    /**
     * User info is read on every resume rather than once, so the avatar and login target change
     * after returning from the login or center screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sp = getSharedPreferences("userinfo", MODE_PRIVATE);
        userId = sp.getString("id", "0");

        userIconUrl = sp.getString("url", "0");
        deadline = sp.getString("deadline", "0");
        username = sp.getString("username", "0");
        MyApplication.getInstance().setUserId(userId); // 方便全局获取userid
        // A signed-out user gets a fixed placeholder image. Otherwise Glide loads the stored URL,
        // skips the memory cache and keeps source data on disk, with high priority.
        if (userId.equals("0")) {
            avatarView.setImageBitmap(BitmapUtils.readBitmap(this, 2131099997));
        } else {
            Glide.with(this).load(userIconUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .priority(Priority.HIGH) // 优先级
                    .into(avatarView);
        }

    }

    /**
     * From grade two to six, for example pageIndex 3, back returns to page 0 and focuses tab one.
     * Only on page 0 does it open ExitActivity.
     */
    public void handleBack() {
        if (pageIndex != 0) {
            viewPager.setCurrentItem(0);
            tabOneIcon.requestFocus();
        } else {
            Intent intent = new Intent(this, ExitActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Gaining focus on a tab switches the page, so D-pad movement along the tab row changes pages
     * without a click, and losing focus hides the indicator strip. The three buttons only show or
     * clear a focus background.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.TabOne:
                if (hasFocus) {
                    tabStrip.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(0);
                    selectTab(1);
                } else {
                    tabStrip.setVisibility(View.GONE);
                }
                break;
            case R.id.TabTwo:
                if (hasFocus) {
                    tabStrip.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(1);
                    selectTab(2);
                } else {
                    tabStrip.setVisibility(View.GONE);
                }
                break;
            case R.id.TabThree:
                if (hasFocus) {
                    tabStrip.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(2);
                    selectTab(3);
                } else {
                    tabStrip.setVisibility(View.GONE);
                }
                break;
            case R.id.TabFour:
                if (hasFocus) {
                    tabStrip.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(3);
                    selectTab(4);
                } else {
                    tabStrip.setVisibility(View.GONE);
                }
                break;
            case R.id.TabFive:
                if (hasFocus) {
                    tabStrip.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(4);
                    selectTab(5);
                } else {
                    tabStrip.setVisibility(View.GONE);
                }
                break;
            case R.id.TabSix:
                if (hasFocus) {
                    tabStrip.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(5);
                    selectTab(6);
                } else {
                    tabStrip.setVisibility(View.GONE);
                }
                break;
            case R.id.LoginLayout:
                if (hasFocus) {
                    loginLayout.setBackgroundDrawable(this.getResources().getDrawable(2131099746));
                } else {
                    // Resource 0 removes the background set when focus was gained.
                    loginLayout.setBackgroundResource(0);
                }
                break;
            case R.id.SearchLayout:
                if (hasFocus) {
                    searchLayout.setBackgroundDrawable(this.getResources().getDrawable(2131099746));
                } else {
                    searchLayout.setBackgroundResource(0);
                }
                break;
            case R.id.MoreLayout:
                if (hasFocus) {
                    moreLayout.setBackgroundDrawable(this.getResources().getDrawable(2131099746));
                } else {
                    moreLayout.setBackgroundResource(0);
                }
                break;
        }
    }

    public StartupTask startupTask;

    /**
     * Back is handled before the throttle, so it is never dropped, and it always consumes the
     * event. Other keys are throttled, then DPAD_UP may move focus, MENU opens MenuActivity, and
     * the rest go to keyHandler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, so holding the key down does not open ExitActivity
        // repeatedly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (exitPending) {
                exitPending = false;
            } else {
                handleBack();
            }
            return true;
        }

        // Keys closer than 260 ms to the last accepted one are swallowed, and lastKeyTime moves
        // only on accepted keys. With an accepted key at 1000 ms, a key at 1200 (200 ms later) is
        // dropped and one at 1270 (270 ms) is accepted.
        long eventTiming = System.currentTimeMillis();
        long delay = 260;
        if (eventTiming - lastKeyTime < delay)
            return true;
        lastKeyTime = eventTiming;

        // The last EventBus type picks the tab that an up press focuses, for example 2200 focuses
        // tab four. Focus then runs onFocusChange, which calls selectTab and resets eventType to
        // 0.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (eventType == 2098)
                tabOneIcon.requestFocus();
            if (eventType == 2099)
                tabTwoIcon.requestFocus();
            if (eventType == 2100)
                tabThreeIcon.requestFocus();
            if (eventType == 2200)
                tabFourIcon.requestFocus();
            if (eventType == 2300)
                tabFiveIcon.requestFocus();
            if (eventType == 2400)
                tabSixIcon.requestFocus();
        } else {
            // MENU is checked only when the key is not DPAD_UP and returns at once, so keyHandler
            // never sees it.
            if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                Intent moreIntent = new Intent(this, MenuActivity.class);
                startActivity(moreIntent);
                return true;
            }
        }

        // keyHandler sees every key that gets this far, but the value returned is super.onKeyDown
        // on every path, whatever the handler answers.
        if (keyHandler != null) {
            if (!keyHandler.onKeyDown(keyCode, event))
                return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    public long lastKeyTime;

    /**
     * Returns the "from" value set in onCreate, or 0 when neither the intent extra nor the URI
     * supplied one.
     */
    public int getDeepLinkFrom() {
        return deepLinkFrom;
    }

    public int screenWidth;

    /**
     * Runs on the main thread, so writing eventType here does not race with onKeyDown and
     * selectTab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(MsgEvent msgEvent) {
        eventType = msgEvent.getEventType();
        // Type 9999 ends the app: it reports to analytics, finishes this activity and stops the
        // process.
        if (eventType == 9999) {
            MobclickAgent.onKillProcess(this);
            finish();
            System.exit(0);
        }
    }

    public a_2 accountListener = new a_2() {
    };

    /**
     * Login callbacks: the GameAccount overload marks the app as logged in, the (int, String)
     * overload logs the error code, and the single-int overload does nothing.
     */
    public c.d.a.c.c.b_2 loginListener = new c.d.a.c.c.b_2() {

        @Override
        public void a(GameAccount gameAccount) {
            MyApplication.getInstance().setLoggedIn(true);
        }

        @Override
        public void a(int errorCode, String errorMsg) {
            Log.i(logTag, "funLogin(), onFailure, errdCode = " + errorCode);
        }

        @Override
        public void a(int errorCode) {
        }

    };

    @Override
    public void b(int requestCode, List<String> perms) {

    }

    /**
     * Forwards the permission list to g.a.a.b_2.a together with this activity.
     */
    @Override
    public void a(int requestCode, List<String> perms) {
        g.a.a.b_2.a(this, perms);

    }

    /**
     * Passes results to the superclass first, then to g.a.a.b_2.a with this activity as the
     * callback target for a and b.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        g.a.a.b_2.a(requestCode, permissions, grantResults, this);
    }

    /**
     * Because super is not called, the framework writes no view or fragment state to the bundle. A
     * recreated activity therefore rebuilds all six fragments in onCreate with no restored state.
     */
    @Override
    @SuppressLint({"MissingSuperCall"})
    public void onSaveInstanceState(Bundle outState) {
        // 不调用 super，不保存任何状态
    }

}
