/*
 * A stand-in for the freight platform's back end (waybills): the driver's waybills and their state
 * changes, the four order lists, the details with the time of each step, and the evaluations.
 * Seeded from /backend/waybills.json and kept in memory.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static backend.FreightBackend.err;
import static backend.FreightBackend.list;
import static backend.FreightBackend.ok;

final class Waybills {
    /** waybillauditstatus/waybillstatus pairs of each list; a cancelled waybill ("2") is in none. */
    private static final String PENDING = "0/3 0/6", IN_HAND = "1/6 1/10 1/11", DONE = "1/12 1/13";
    private static final String NONE = "--";
    /** The step times: accepted, picked up, departed, delivered, signed for. */
    private static final String[] TIMES = {"pickuptime", "taketime", "setouttime", "arrivetime", "signfortime"};
    private static final String[] PLACE = {"ProvinceUrl", "CityUrl", "countyUrl", "AddressUrl", "Name", "Phone"};

    /** Newest first. */
    private final List<JSONObject> waybills = new ArrayList<>();

    Waybills() throws IOException {
        JSONObject seed = JSON.parseObject(Waybills.class.getResourceAsStream("/backend/waybills.json"), JSONObject.class);
        JSONObject places = seed.getJSONObject("places");
        for (Object o : seed.getJSONArray("waybills")) {
            JSONObject w = (JSONObject) o;
            for (String end : new String[]{"put", "gut"}) {
                String code = (String) w.remove(end);
                JSONArray p = places.getJSONArray(code);
                w.put(end + "Code", code);
                for (int i = 0; i < PLACE.length; i++) w.put(end + PLACE[i], p.getString(i));
                String city = p.getString(0).equals(p.getString(1)) ? "" : p.getString(1);
                w.put(end + "Url", p.getString(0) + city + p.getString(2) + p.getString(3));
            }
            w.putAll(seed.getJSONObject("drivers").getJSONObject(w.getString("userid")));
            w.putIfAbsent("ifsendout", "0");
            for (String t : TIMES) w.putIfAbsent(t, NONE);
            waybills.add(w);
        }
        waybills.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
    }

    synchronized JSONObject handle(String path, JSONObject p) {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".do", "");
        String user = p.getString("userid");
        switch (name) {
            case "whole": return page(p, PENDING + " " + IN_HAND + " " + DONE);
            case "stayreceiving": return page(p, PENDING);
            case "haveinhand": return page(p, IN_HAND);
            case "completed": return page(p, DONE);
            case "myEvaluationInfo": return evaluations(user, "mine");
            case "forMeEvaluationInfo": return evaluations(user, "forme");
        }
        JSONObject w = null;
        for (JSONObject x : waybills) {
            // ifsendout names no user; every other call must name the waybill's own driver
            if (x.getIntValue("id") == p.getIntValue("id") && (user == null || user.equals(x.getString("userid")))) w = x;
        }
        if (w == null) return err("运单不存在");
        String now = now("yyyy-MM-dd HH:mm");
        switch (name) {
            case "confirmwaybillorder": return move(w, "0/3", "接单成功，等待平台审核", "waybillstatus", "6", "pickuptime", now);
            case "cancelwaybillorder": return move(w, "0/3 1/6 1/10", "订单已取消", "waybillstatus", "2");
            case "confirmdelivery": return move(w, "1/6", "装货成功", "waybillstatus", "10", "taketime", now);
            case "confirmdeparture": return move(w, "1/10", "发车成功", "waybillstatus", "11", "setouttime", now, "ifsendout", "1");
            case "canceldeparture": return move(w, "1/11", "已取消发车", "waybillstatus", "10", "setouttime", NONE, "ifsendout", "0");
            case "confirmcomplete": return move(w, "1/11", "已送达", "waybillstatus", "13", "arrivetime", now, "signfortime", now);
            case "ifsendout":
                String on = p.getString("ifsendout");
                if ("1".equals(on)) return move(w, "1/11", "位置上报已开启", "ifsendout", on);
                if ("0".equals(on)) return move(w, "1/11 1/13", "位置上报已停止", "ifsendout", on);
                return err("上报状态有误");
            case "detailsInfo": return ok("请求成功", w.clone());
            case "whetherOrNotRemainToBeEvaluated": return ok("请求成功", w.get("mine"));
            case "evaluate":
                String content = p.getString("content");
                int score = p.getIntValue("score");
                if (content == null || content.trim().isEmpty()) return err("请输入评价内容");
                if (score < 1 || score > 5) return err("评分应为1到5星");
                JSONObject r = move(w, "1/13", "评价成功", "waybillstatus", "12");
                if (r.getIntValue("code") == 0) {
                    JSONObject e = new JSONObject();
                    e.put("score", score);
                    e.put("content", content.trim());
                    e.put("createtime", now("yyyy-MM-dd HH:mm:ss"));
                    w.put("mine", e);
                }
                return r;
        }
        return err("未知接口：" + path);
    }

    /** One page (page from 1, size rows) of the user's waybills in the given states, with the total as count. */
    private JSONObject page(JSONObject p, String states) {
        List<Object> rows = new ArrayList<>();
        for (JSONObject w : waybills) {
            if (w.getString("userid").equals(p.getString("userid")) && in(w, states)) rows.add(w.clone());
        }
        int size = p.containsKey("size") ? p.getIntValue("size") : 10;
        int from = Math.min(rows.size(), Math.max(0, (p.getIntValue("page") - 1) * size));
        JSONObject r = ok("获取运单成功", new JSONArray(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)))));
        r.put("count", rows.size());
        return r;
    }

    /** The user's evaluations of one side ("mine": given by the driver, "forme": of the driver), named by the cargo owner. */
    private JSONObject evaluations(String user, String key) {
        JSONArray rows = new JSONArray();
        for (JSONObject w : waybills) {
            if (!w.getString("userid").equals(user) || !w.containsKey(key)) continue;
            JSONObject e = (JSONObject) w.getJSONObject(key).clone();
            e.put("name", w.getString("putName"));
            e.put("waybillcode", w.getString("waybillcode"));
            rows.add(e);
        }
        return list(rows);
    }

    /** Sets the key/value pairs when the waybill is in one of the states from, else refuses. */
    private static JSONObject move(JSONObject w, String from, String msg, String... set) {
        if (!in(w, from)) return err("运单状态已变更，请刷新后重试");
        for (int i = 0; i < set.length; i += 2) w.put(set[i], set[i + 1]);
        return ok(msg, null);
    }

    private static boolean in(JSONObject w, String states) {
        return Arrays.asList(states.split(" ")).contains(w.getString("waybillauditstatus") + "/" + w.getString("waybillstatus"));
    }

    private static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }
}
