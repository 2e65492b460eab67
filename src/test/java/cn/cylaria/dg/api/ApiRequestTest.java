package cn.cylaria.dg.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.cylaria.app.AppConfig;
import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.LoginRequest;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    @Test
    public void urlCarriesModuleActionAndSetFields() {
        LoginRequest request = new LoginRequest();
        request.setMethodName("m=user&a=login&source=wgc_android&");
        request.setUser_email("a b@x.cn");
        request.setPassword("pw");
        assertEquals(AppConfig.BASE_URL + "m=user&a=login&source=wgc_android&password=pw&user_email=a+b%40x.cn&",
                request.toUrl());
        assertEquals("Cylaria Shop", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
