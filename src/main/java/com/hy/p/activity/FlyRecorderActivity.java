/*
 * Shows the stored flight records with summary totals. onCreate starts a background thread that
 * reads every record, sums time, distance, photos and videos and keeps the altitude and speed
 * maxima. For each location stored as two coordinates, it makes a blocking reverse-geocode HTTP
 * request and saves a city or province name in place of the coordinates. The thread then posts to
 * statsHandler, which fills the totals and creates the adapter on the main thread. Select-all and
 * delete act on that adapter, and after a delete showStats recomputes the totals from the records
 * that remain.
 */
package com.hy.p.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.hy.app.R;
import com.hy.p.adapter.FlyRecorderAdapter;
import com.hy.p.record.FlyRecord;
import com.hy.p.record.FlyRecordDao;
import com.hy.p.flight.FlightManager;
import com.hy.p.sound.SoundPoolFactory;
import com.hy.p.listener.FlyInfoListener;
import com.hy.p.locale.LocaleUtil;
import com.hy.app.recycler.OnItemClickListener;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.libsdl.app.FlyReceiveBaseInfo;
import org.libsdl.app.FlyReceiveGPSInfo;
import org.libsdl.app.FlyReceiveInfo;

public class FlyRecorderActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener,
    OnItemClickListener, FlyInfoListener {
  @BindView(R.id.tv_location_count) TextView tvLocationCount;
  @BindView(R.id.tv_time_count) TextView tvTimeCount;
  @BindView(R.id.tv_distance_count) TextView tvDistanceCount;
  @BindView(R.id.tv_altitude_max) TextView tvAltitudeMax;
  @BindView(R.id.tv_speed_max) TextView tvSpeedMax;
  @BindView(R.id.tv_photo_count) TextView tvPhotoCount;
  @BindView(R.id.tv_video_count) TextView tvVideoCount;
  @BindView(R.id.iv_select) ImageView ivSelect;
  @BindView(R.id.fly_recorder_rv) RecyclerView flyRecorderRv;
  private final String tag = "FlyRecorderActivity";
  private final int msgUpdateStats = 1;
  private FlyRecorderAdapter adapter;
  private FlyRecordDao recordDao;
  private FlightManager flyManager;
  /**
   * Written by the loading thread and read on the main thread only after it posts its message;
   * showStats later replaces it with the adapter's list.
   */
  private List<FlyRecord> records;
  /**
   * MessageFormat pattern: {0} and {1} take the two coordinate strings, and a language tag is
   * appended before formatting.
   */
  private String geocodeUrl = "http://maps.google.cn/maps/api/geocode/json?latlng={0},{1}&sensor=true&language=";
  /**
   * Totals start at zero and are summed once by loadRecords; showStats resets them before
   * recomputing.
   */
  private int recordCount = 0;
  private int totalMinutes = 0;
  private float totalDistance = 0;
  private float maxAltitude = 0;
  private float maxSpeed = 0;
  private int photoCount = 0;
  private int videoCount = 0;
  /**
   * Created on the main thread, so the view updates here run there while the loading thread only
   * posts.
   */
  private Handler statsHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == msgUpdateStats) {
        // update table
        tvLocationCount.setText("" + recordCount);
        tvTimeCount.setText(totalMinutes + "min");
        tvDistanceCount.setText(totalDistance + "m");
        tvAltitudeMax.setText(maxAltitude + "m");
        tvSpeedMax.setText(maxSpeed + "m/s");
        tvPhotoCount.setText("" + photoCount);
        tvVideoCount.setText("" + videoCount);

        // The adapter exists only from here on, so select and delete do nothing before loading
        // finishes.
        updateAdapter();
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fly_recorder);
    ButterKnife.bind(this);

    flyManager = FlightManager.getInstance();
    recordDao = FlyRecordDao.getInstance(this);
    flyRecorderRv.setLayoutManager(new LinearLayoutManager(this));
    flyRecorderRv.setHasFixedSize(true);
    flyRecorderRv.setNestedScrollingEnabled(false);

    // Loading runs off the main thread because the geocode requests are blocking network calls,
    // which Android refuses on the main thread.
    new Thread(loadRecordsTask).start();

    soundPoolHelper = SoundPoolFactory.getInstance(getApplicationContext());
    soundPoolHelper.load();
  }

  Runnable loadRecordsTask = new Runnable() {
    @Override
    public void run() {
      loadRecords();
    }
  };

  private void loadRecords() {
    // One client serves every geocode request in this pass.
    OkHttpClient client = new OkHttpClient();
    records = recordDao.queryAll();

    recordCount = records.size();
    for (int i = 0; i < records.size(); i++) {
      FlyRecord rec = records.get(i);

      //calculate record data
      String time = rec.getTime();
      if (time != null && !time.isEmpty()) {
        // The text before the first colon counts as whole minutes: "12:30" adds 12 and "0:45" adds
        // nothing. A non-numeric first field throws NumberFormatException out of the loop.
        String timeMin = time.split(":")[0];
        if (Integer.parseInt(timeMin) > 0)
          totalMinutes += Integer.parseInt(timeMin);
      }
      totalDistance += rec.getDistance();
      if (rec.getMaxAltitude() > maxAltitude)
        maxAltitude = rec.getMaxAltitude();
      if (rec.getMaxSpeed() > maxSpeed)
        maxSpeed = rec.getMaxSpeed();
      photoCount += rec.getPhotoCount();
      videoCount += rec.getVideoCount();

      // parse location geocode to address
      String location = rec.getLocation();
      String[] coordinates = location.split(",");
      // Only two comma-separated parts, each longer than two characters, count as coordinates; a
      // saved place name without a comma skips the request.
      if (coordinates.length == 2 && coordinates[0].length() > 2 && coordinates[1].length() > 2) {
        //build locate url
        String langUrl;
        if (LocaleUtil.isChinese(this))
          langUrl = geocodeUrl + "zh-CN";
        else
          langUrl = geocodeUrl + "en-US";
        String uriStr = MessageFormat.format(langUrl, coordinates[0], coordinates[1]);
        Log.i(tag, "LOCATION uriStr:" + uriStr);

        //request
        Request request = new Request.Builder().
            url(uriStr).
            build();
        String result = "";
        try {
          // execute blocks until the reply arrives; on IOException, result stays empty and parsing
          // is skipped.
          result = client.newCall(request).execute().body().string();
        } catch (IOException e) {
          e.printStackTrace();
        }
        Log.v(tag, "result:" + result);

        //locality parse into readable locate name
        String placeName = null;
        if (!(result == null || result.isEmpty())) {
          try {
            JSONObject response = new JSONObject(result);
            JSONArray results = response.getJSONArray("results");
            JSONObject addressResult = null;
            // Takes the first result whose JSON text mentions administrative_area_level_1
            // anywhere.
            for (int j = 0; j < results.length(); j++) {
              JSONObject obj = (JSONObject) results.get(j);
              if (obj.toString().contains("administrative_area_level_1")) {
                addressResult = obj;
                break;
              }
            }

            if (addressResult != null) {
              JSONArray components = addressResult.getJSONArray("address_components");
              JSONObject localityComponent = null;
              JSONObject provinceComponent = null;
              // A locality wins: the loop stops at the first one, and a province is only
              // remembered if it appears before that. Example: country, province, locality gives
              // the locality's long_name, and country, province gives the province's.
              for (int j = 0; j < components.length(); j++) {
                JSONObject obj = (JSONObject) components.get(j);
                if (obj.toString().contains("\"locality\"")) {
                  localityComponent = obj;
                  break;
                }

                if (obj.toString().contains("\"administrative_area_level_1\"")) {
                  provinceComponent = obj;
                }
              }
              if (localityComponent != null)
                placeName = localityComponent.get("long_name").toString();
              else if (provinceComponent != null)
                placeName = provinceComponent.get("long_name").toString();
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        // Saved in memory and through the DAO by id, so the next load sees a name without a comma
        // and makes no request.
        if (placeName != null) {
          Log.i(tag, "update placeName:" + placeName);
          //保存 rec
          rec.setLocation(placeName);
          recordDao.updateLocation(rec.getId(), placeName);
        }
      }
    }
    // Posted once after the loop, so the UI receives complete totals and the geocoded names.
    statsHandler.sendEmptyMessage(msgUpdateStats);
  }

  /**
   * Recomputes the totals from the adapter's current records and refreshes the summary views.
   */
  private void showStats() {
    records = adapter.getRecords();
    recordCount = records.size();
    // Reset first because the fields still hold the totals from the previous count.
    totalMinutes = photoCount = videoCount = 0;
    totalDistance = maxAltitude = maxSpeed = 0;
    for (int i = 0; i < records.size(); i++) {
      FlyRecord rec = records.get(i);

      //calculate record data
      String time = rec.getTime();
      if (time != null && !time.isEmpty()) {
        int timeMin = Integer.parseInt(time.split(":")[0]);
        if (timeMin > 0)
          totalMinutes += timeMin;
      }
      totalDistance += rec.getDistance();
      if (rec.getMaxAltitude() > maxAltitude)
        maxAltitude = rec.getMaxAltitude();
      if (rec.getMaxSpeed() > maxSpeed)
        maxSpeed = rec.getMaxSpeed();
      photoCount += rec.getPhotoCount();
      videoCount += rec.getVideoCount();
    }

    tvLocationCount.setText("" + recordCount);
    tvTimeCount.setText(totalMinutes + "min");
    tvDistanceCount.setText(totalDistance + "m");
    tvAltitudeMax.setText(maxAltitude + "m");
    tvSpeedMax.setText(maxSpeed + "m/s");
    tvPhotoCount.setText("" + photoCount);
    tvVideoCount.setText("" + videoCount);
  }

  private void updateAdapter() {
    adapter = new FlyRecorderAdapter(records, recordDao);
    adapter.setOnItemClickListener(this);
    flyRecorderRv.setAdapter(adapter);
    // The background follows the count's parity: 4 records give low_gray and 3 give low_black.
    flyRecorderRv.setBackgroundColor(getResources().getColor(
        records.size() % 2 == 0 ? R.color.low_gray : R.color.low_black));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Flight info is received only while the screen is in the foreground.
    flyManager.setListener(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    flyManager.clearListener();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    Log.i(tag, "result:" + rCode);
    if (result != null)
      Log.i(tag, "regeocodeResult:" + result.getRegeocodeAddress().getCity() + ";"
          + result.getRegeocodeAddress().getProvince());
  }

  @Override
  public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

  }

  @Override
  public void onIntReceived(int value) {

  }

  @Override
  public void onBaseInfoReceived(FlyReceiveBaseInfo info) {

  }

  @Override
  public void onGpsInfoReceived(FlyReceiveGPSInfo info) {

  }

  @Override
  public void onFlyInfoReceived(FlyReceiveInfo info) {

  }

  @Override
  public void onBytesReceived(byte[] data) {

  }

  @Override
  public void onStatusReceived(int status) {

  }

  @OnClick({R.id.iv_back, R.id.iv_select, R.id.iv_delete})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        this.onBackPressed();
        break;
      case R.id.iv_select:
        // The list exists only once loadRecords has finished.
        if (adapter == null)
          break;
        //全选
        if (!ivSelect.isSelected()) {
          adapter.setAllSelected(true);
          ivSelect.setSelected(true);
        } else {
          adapter.setAllSelected(false);
          ivSelect.setSelected(false);
        }
        adapter.notifyDataSetChanged();
        break;
      case R.id.iv_delete:
        //执行删除
        if (adapter == null)
          break;
        // The delete runs first, so showStats counts only the records that remain.
        adapter.deleteSelected();
        showStats();
        break;
    }
    soundPoolHelper.play(soundPoolHelper.clickSound);
  }

  @Override
  public void onItemClick(View view, int position) {
    // Toggles one row's selection and redraws the list; rows are shown only after updateAdapter
    // has set the adapter.
    adapter.toggleSelected(position);
    adapter.notifyDataSetChanged();
  }
}
