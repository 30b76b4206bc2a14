package notify.core;

import android.content.ComponentName;

public class ServiceBinding extends b.d.b.d {

    public String serviceName;
    public boolean bindFlag;

    public ServiceBinding(String serviceName, boolean bindFlag)
    {
        super();
        this.serviceName = serviceName;
        this.bindFlag = bindFlag;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }


}
