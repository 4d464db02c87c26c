/*
 * Singleton that starts minute timers, each calling a listener on the Android main thread until
 * the returned Disposable is disposed.
 */
package com.belbeto.dispatch.tools;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 描  述: 分钟计时器
 */
public class TimeService {

    private TimeService(){}

    private static class TimeServiceHolder{
        private static final TimeService S_INSTANCE = new TimeService();
    }

    public static TimeService getInstance(){
        return  TimeServiceHolder.S_INSTANCE;
    }

    public interface ITimeListener{
        void onInterval();
    }

    public Disposable interval(final ITimeListener listener){
      // The first tick comes after 60 seconds, then one every 60 seconds; each call starts an
      // independent timer, and the tick count is ignored.
      return Flowable.interval(60, 60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        listener.onInterval();
                    }
                });
    }
}
