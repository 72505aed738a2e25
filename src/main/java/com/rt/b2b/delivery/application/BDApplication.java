/*
 * Application subclass that sets up storage paths and the locale during SDK setup, then builds an
 * OkHttp client builder. The builder's timeouts, connection pool and certificates all come from an
 * ApiConfig, and hostnames are checked by the platform's default verifier.
 * ImagePipelineHelper.newBuilder takes that builder's output to build the Fresco pipeline, which
 * gets a disk cache under PathConfig.cacheDir and is initialized at the end. goToMain opens
 * MainActivity, and onLowMemory makes one guarded call on the pipeline.
 */
package com.rt.b2b.delivery.application;

import android.content.Intent;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.c.g;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.rt.b2b.delivery.MainActivity;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import lib.core.BaseApplication;
import lib.core.PathConfig;
import lib.core.net.ApiConfig;
import lib.core.net.SslSettings;
import lib.image.pipeline.FrescoDataListener;
import lib.image.pipeline.ImagePipelineHelper;
import lib.image.pipeline.PipelineOption;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class BDApplication extends BaseApplication {
    @Override
    protected void initSdk() {
        super.initSdk();
        StoragePaths.init(false);
        setLocale(Locale.CHINA);
        // Runs after the storage and locale setup above, since the disk cache below reads
        // PathConfig.cacheDir.
        this.initNetworkAndImage();
    }

    @Override
    public void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // Starting an activity from the Application context, which is not an Activity, requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 网络框架&图片框架初始化
     */
    private void initNetworkAndImage() {

        // 网络框架配置
        ApiConfig config = new ApiConfig();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder
                .a(config.connectTimeout, TimeUnit.SECONDS) //设置连接超时时间
                .b(config.readTimeout, TimeUnit.SECONDS)       //设置读取超时时间
                .c(config.writeTimeout, TimeUnit.SECONDS)     //设置写的超时时间
                //设置最大空闲连接数 和 存活时间
                .connectionPool(new ConnectionPool(config.maxIdleConnections, config.keepAliveDuration, TimeUnit.SECONDS));

        // [X.509证书] 设置Https请求 SSL证书
        SslSettings ssl = SslSettings.create(null, null, config.certificates);
        // The socket factory and trust manager both come from an SslSettings object built only
        // from config.certificates.
        builder.sslSocketFactory(ssl.socketFactory, ssl.trustManager);

        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                // 使用系统默认的主机名校验
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        });

        // 图片框架配置
        ImagePipelineConfig.Builder imageBuilder = ImagePipelineHelper.newBuilder(this, builder.a());

        // 磁盘缓存
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(this)
                .setBaseDirectoryPath(new File(PathConfig.cacheDir))
                .setBaseDirectoryName("frescoImage") //给目录起个名字
                .a(50L * 1024 * 1024) // 50MB
                .a();
        imageBuilder.a(diskCacheConfig);
        imageBuilder.a(new PipelineOption());

        Set<com.facebook.imagepipeline.g.b_2> listeners = new HashSet<>();
        listeners.add(new com.facebook.imagepipeline.g.c_2());
        imageBuilder.a(listeners);

        imageBuilder.a(true);
        imageBuilder.b().a(true);

        com.facebook.common.e.b_2 registry = com.facebook.common.e.c_2.a();
        registry.a(new com.facebook.common.e.a_2() {});
        imageBuilder.a(registry);

        imageBuilder.a(new FrescoDataListener());
        // Fresco.initialize runs last, after every setting above has been applied to imageBuilder.
        Fresco.initialize(this, imageBuilder.c());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Any exception is printed and swallowed, so onLowMemory never propagates it.
        try {
            g imagepipeline = Fresco.c();
            if (null != imagepipeline) {
                imagepipeline.a();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
