package com.belbeto.dispatch.tools;

public class GlobalEty {
    private String aliyunOssDomain;

    public String getAliyunOssDomain() {
        // The field must be set before this is called, or endsWith throws. The result always ends
        // in "/" and uses https.
        if (aliyunOssDomain.endsWith("/")){
          return   aliyunOssDomain.replace("http://", "https://");
        }else {
           return  (aliyunOssDomain + "/").replace("http://", "https://");
        }

    }
}
