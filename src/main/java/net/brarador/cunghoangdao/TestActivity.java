/*
 * Shows a test layout and, on creation, asks DataServices for the daily zodiac info for argument
 * 7. It logs the returned content on success or the message on failure.
 */
package net.brarador.cunghoangdao;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import net.brarador.cunghoangdao.data.DataServices;
import net.brarador.cunghoangdao.interfaces.IResultListener;
import net.brarador.cunghoangdao.models.response.ResponseDailyZodiacInfoModel;
import net.brarador.cunghoangdao.utils.CommonUtils;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // The anonymous listener holds a reference to this activity until one of its callbacks
        // runs.
        DataServices.postDailyZodiacInfoToServer(7, new IResultListener<ResponseDailyZodiacInfoModel>() {
            @Override
            public void onSuccess(ResponseDailyZodiacInfoModel result) {
                CommonUtils.showLogDebug("AAA:"+result.getContent());
            }

            @Override
            public void onFail(String message) {

                CommonUtils.showLogDebug("message:" + message);
            }
        });
    }
}
