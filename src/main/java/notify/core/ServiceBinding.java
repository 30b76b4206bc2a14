package notify.core;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

public class ServiceBinding extends CustomTabsServiceConnection {

    public String url;
    public boolean openTab;

    public ServiceBinding(String url, boolean openTab)
    {
        super();
        this.url = url;
        this.openTab = openTab;
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        client.warmup(0);
        CustomTabsSession session = client.newSession(null);
        if (session == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        session.mayLaunchUrl(uri, null, null);
        if (openTab) {
            CustomTabsIntent tab = new CustomTabsIntent.Builder(session).build();
            tab.intent.setData(uri);
            tab.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NotifyCore.appContext.startActivity(tab.intent, tab.startAnimationBundle);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }


}
