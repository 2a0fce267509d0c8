// Stand-in for com.umeng.socialize.bean.SocializeEntity (Umeng social SDK): the shared item a share callback names.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
