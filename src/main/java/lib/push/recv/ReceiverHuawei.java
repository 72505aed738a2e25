/*
 * Relays Huawei HMS push messages and tokens through ReceiverHelper under platform code 1.
 */
package lib.push.recv;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import java.util.Map;

import app.util.EmptyUtils;

public class ReceiverHuawei extends HmsMessageService {
    private ReceiverHelper helper;

    public ReceiverHuawei() {
        super();
        helper = new ReceiverHelper(1);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        if (message == null) {
            return;
        }
        Map<String, String> dataOfMap = message.getDataOfMap();
        // The PUSH_DATA entry of the data map wins, and the raw data string is used only when that
        // entry is absent and the string is non-empty. For example, a map holding PUSH_DATA "x"
        // with a raw body "y" forwards only "x".
        String data = helper.parseDataFromMap(dataOfMap);
        if (data != null) {
            helper.onReceiveMessage(data);
        } else {
            String d = message.getData();
            if (!EmptyUtils.isEmptyString(d)) {
                helper.onReceiveMessage(d);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        helper.onReceiveToken(token);
    }
}
