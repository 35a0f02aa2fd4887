/*
 * Turns JSON text into the app's model objects: users, purchase product lists and store details,
 * support replies, profiles, chat messages and chat-list rows. Every method is static and keeps no
 * state; the message and chat parsers read only the current user's number from the UserConfig
 * singleton. List parsers parse each element on its own and drop elements that fail, while
 * single-object parsers fail as a whole. IabsV2Pauser only fills models whose productId is already
 * set, so the model list must be built first, for example by BillV2ModelPauser. On failure,
 * methods variously return null, return an empty list or throw, so callers must check which one
 * they use.
 */
package com.ed.mvc.tool;

import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.imv2.IMV2_MessageInfo;
import com.galsarex.obj_class.IMV2_UserList;
import com.galsarex.obj_class.Profile;
import com.ed.mvc.model.BaseUser;
import com.ed.mvc.model.IABModel;
import com.ed.mvc.model.ServiceResponseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONPauser {

	/**
	 * Every key is read with getInt or getString, so one missing or mistyped key makes the whole
	 * user fail and null is returned, not a partly filled BaseUser.
	 */
	public static BaseUser BaseUserPauser(String str) {

		try {
			BaseUser baseUser = new BaseUser();
			JSONObject jsonObject = new JSONObject(str);
			baseUser.age = jsonObject.getInt("age");
			baseUser.vip = jsonObject.getInt("vip");
			baseUser.online = jsonObject.getInt("online");

			baseUser.no = jsonObject.getString("no");
			baseUser.nickname = jsonObject.getString("nickname");
			baseUser.signature = jsonObject.getString("signature");
			baseUser.img = jsonObject.getString("img");
			baseUser.gender = jsonObject.getString("gender");
			baseUser.from = jsonObject.getString("from");
			baseUser.distance = jsonObject.getString("distance");

			return baseUser;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A malformed array, or an element that is not an object, throws JSONException to the caller.
	 * Elements that BaseUserPauser rejects are skipped, so the list may be shorter than the array.
	 */
	public static ArrayList<BaseUser> BaseUsersPauser(String strJSONLise)
			throws JSONException {
		JSONArray jsonArray = new JSONArray(strJSONLise);

		ArrayList<BaseUser> baseUserList = new ArrayList<BaseUser>();

		BaseUser baseUser = null;
		for (int i = 0; i < jsonArray.length(); i++) {
			
			// Each element is turned back into text because BaseUserPauser takes a string and
			// parses it again.
			baseUser = JSONPauser.BaseUserPauser(jsonArray.getJSONObject(i)
					.toString());
			
			if (baseUser != null) {
				baseUserList.add(baseUser);
			}
		}

		return baseUserList;
	}

	/** 谷歌支付 购买状态解析 **/
	public static ArrayList<String> BillVipPauser(String json) {
		try {
			ArrayList<String> val;
			JSONObject obj = new JSONObject(json);

			JSONArray array = obj.getJSONArray("vip");
			val = new ArrayList<String>();
			for (int i = 0; i < array.length(); i++) {
				String item = array.getString(i);
				val.add(item);
			}
			// An empty array and any parse error both give null, so callers cannot tell "no
			// purchases" from a bad response.
			if (array.length() == 0)
				val = null;
			return val;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * Builds product models from the server's own list, before store details are merged in by
	 * IabsV2Pauser. Any failure throws away the models already built and returns null.
	 */
	public static ArrayList<IABModel> BillV2ModelPauser(String json) {
		try {
			ArrayList<IABModel> list = new ArrayList<IABModel>();
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);

				IABModel model = new IABModel();
				// isNull is true both for a missing key and for a JSON null, so either case
				// becomes an empty string; the same pattern below gives unit 0.
				model.productId = obj.isNull("productId") ? "" : obj
						.optString("productId");
				model.productName = obj.isNull("productName") ? "" : obj
						.optString("productName");
				model.currency = obj.isNull("currency") ? "" : obj
						.optString("currency");
				model.amount = obj.isNull("amount") ? "" : obj
						.optString("amount");
				model.unit_txt = obj.isNull("unit_txt") ? "" : obj
						.optString("unit_txt");
				model.tag_color = obj.isNull("tag_color") ? "" : obj
						.optString("tag_color");
				model.tag_text = obj.isNull("tag_text") ? "" : obj
						.optString("tag_text");
				model.unit = obj.isNull("unit") ? 0 : obj.optInt("unit");

				list.add(model);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Unlike BillVipPauser, each array entry is an object and its lowercase "productid" is read.
	 * Any error gives an empty list, never null.
	 */
	public static ArrayList<String> BillDialogVipPauser(String json) {
		try {
			ArrayList<String> val;
			JSONObject obj = new JSONObject(json);
			JSONArray array = obj.getJSONArray("vip");

			val = new ArrayList<String>();
			for (int i = 0; i < array.length(); i++) {
				String id = array.getJSONObject(i).getString("productid");
				val.add(id);
			}
			return val;
		} catch (Exception e) {
		}
		// Also reached after a partial failure, so items already read are thrown away rather than
		// returned.
		return new ArrayList<String>();
	}

	/**
	 * Same rules as BillVipPauser but reads "limit_vip": null for an empty array or any error.
	 */
	public static ArrayList<String> BillLimitVipPauser(String json) {
		try {
			ArrayList<String> val;
			JSONObject obj = new JSONObject(json);

			JSONArray array = obj.getJSONArray("limit_vip");
			RareFunction.debug("AiOut", "Bill limit_vip = " + array, 2);
			val = new ArrayList<String>();
			for (int i = 0; i < array.length(); i++) {
				String item = array.getString(i);
				val.add(item);
			}
			if (array.length() == 0)
				val = null;
			return val;
		} catch (Exception e) {
			return null;
		}
	}

	/** 谷歌支付 商品信息解析 **/

	public static ArrayList<IABModel> IABsPauser(String json) {
		// An element that is not an object throws inside the loop and is caught below, so one bad
		// element empties the whole result. Entries that IABPauser rejects are skipped.
		try {
			JSONArray jsonArray = new JSONArray(json);

			ArrayList<IABModel> list = new ArrayList<IABModel>();
			IABModel item = null;
			for (int i = 0; i < jsonArray.length(); i++) {

				item = IABPauser(jsonArray.getJSONObject(i).toString());
				if (item != null)
					list.add(item);
			}

			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return new ArrayList<IABModel>();
		}

	}

	/**
	 * Merges store details into models that already exist, matched by productId; details with no
	 * matching model are ignored, and models with no details keep their old fields. Only the first
	 * model with a given productId is updated. A malformed entry stops the loop, but merges
	 * already made stay in place.
	 */
	public static void IabsV2Pauser(ArrayList<IABModel> iabList,
			String skuDetailsJsonStr) {
		try {
			JSONArray array = new JSONArray(skuDetailsJsonStr);
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				String sku = item.getString("productId");
				for (IABModel model : iabList) {
					if (sku.equals(model.productId)) {
						IabV2Pauser(model, item);
						break;
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fields are assigned in order, so if a later key is missing, the fields set before it stay
	 * changed and the model is left half updated. productId is not read here; the model keeps its
	 * own.
	 */
	public static void IabV2Pauser(IABModel model, JSONObject item) {
		try {
			// replaceAll treats the first argument as a regular expression, so the parentheses
			// form a group and are not matched as characters.
			model.title = item.getString("title").replaceAll("/(GalsaRex/)",
					"");
			model.price = item.getString("price");
			model.description = item.getString("description");
			model.type = item.getString("type");
			model.price_currency_code = item.getString("price_currency_code");
			model.price_amount_micros = item.getLong("price_amount_micros");

			RareFunction.debug("AiOut", "getSkuDetails.id = "
					+ model.productId + " type = " + model.type
					+ " productName = " + model.productName, 2);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike IabV2Pauser, this builds a new model and needs productId too; any missing key gives
	 * null.
	 */
	public static IABModel IABPauser(String str) {

		try {
			JSONObject jsonObject = new JSONObject(str);
			IABModel iab = new IABModel();

			iab.title = jsonObject.getString("title").replaceAll(
					"/(GalsaRex/)", "");
			iab.price = jsonObject.getString("price");
			iab.description = jsonObject.getString("description");
			iab.type = jsonObject.getString("type");
			iab.price_currency_code = jsonObject
					.getString("price_currency_code");
			iab.productId = jsonObject.getString("productId");
			iab.price_amount_micros = jsonObject.getLong("price_amount_micros");

			return iab;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Any error throws to the caller. reply_contents is the only optional field and becomes an
	 * empty string when missing; the other fields must be present.
	 */
	public static ArrayList<ServiceResponseModel> ServiceResponsePauser(
			String json) throws JSONException {
		JSONObject jsonObject = new JSONObject(json);
		JSONArray array = jsonObject.getJSONArray("d");
		ArrayList<ServiceResponseModel> serviceResponseModels = new ArrayList<ServiceResponseModel>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			ServiceResponseModel serviceResponseModel = new ServiceResponseModel();
			serviceResponseModel.no = item.getInt("no");
			serviceResponseModel.sc_no = item.getInt("sc_no");
			serviceResponseModel.sc_contents = item.getString("sc_contents");
			serviceResponseModel.sc_dt = item.getString("sc_dt");
			serviceResponseModel.reply_contents = item
					.optString("reply_contents");
			serviceResponseModel.admin_dt = item.getString("admin_dt");
			serviceResponseModels.add(serviceResponseModel);
		}

		return serviceResponseModels;
	}

	/**
	 * Each profile is parsed in its own try, so a bad entry is skipped and the rest are kept. Null
	 * is returned only when the outer object or its "d" array cannot be read.
	 */
	public static ArrayList<Profile> ProfilesPauser(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			ArrayList<Profile> list = new ArrayList<Profile>();
			JSONArray array = obj.getJSONArray("d");
			for (int i = 0; i < array.length(); i++) {
				try {
					JSONObject item = array.getJSONObject(i);
					// "no" is read as a string and then parsed, so a non-numeric value throws
					// NumberFormatException and only that entry is dropped.
					Profile data = new Profile(Integer.parseInt(item
							.getString("no")));
					data.nickname = item.optString("nickname");
					data.gender = item.optString("gender");
					data.img = item.optString("img");
					data.job = item.optString("job");
					// The server's "city" key fills address.
					data.address = item.optString("city");
					data.age = item.optInt("age");
					data.height = item.optString("height");
					data.weight = item.optString("weight");
					data.vip = item.optInt("vip");
					data.blood = item.optString("blood");
					data.zodiac = item.optString("zodiac");
					data.isOnline = item.optInt("is_online") == 1;
					// A missing signature becomes "-1", not an empty string.
					data.sign = item.optString("signature", "-1");
					data.distance = item.isNull("distance") ? "" : item
							.optString("distance");
					list.add(data);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/** IM.MESSAGE PAUSER **/

	public static IMV2_MessageInfo MessagePauser(String lastmsg,
			JSONObject otherUIdInfo) {
		// One outer catch covers the whole parse, so any missing required key, non-numeric number
		// or missing user object gives null rather than a partial message.
		try {
			RareFunction.debug("IMV3", "MessagePauser");
			JSONObject msg = new JSONObject(lastmsg);
			// ts defaults to "0"; a non-numeric value makes Long.valueOf throw, and the message is
			// dropped.
			String ts = msg.optString("ts", "0");
			IMV2_MessageInfo message = new IMV2_MessageInfo(
					Long.valueOf(ts));
			int self = msg.optInt("self");
			message.ts = Long.valueOf(ts);
			message.owner = "0";
			message.udata.user_no = message.friend_id = msg
					.optString("otherUId", "0");
			// self equal to 0 means the other user sent it; any other value marks the current user
			// as sender.
			message.sender = self == 0 ? message.friend_id
					: ("" + UserConfig.getInstance().UNO);
			message.msg_id = msg.getString("uId");
			int type = msg.getInt("type");
			// msg_type is stored as the converted code, while the switch below still uses the raw
			// type.
			message.msg_type = AndyTypeToOld(type);
			message.msg = msg.getString("msg");
			switch (type) {
			case 1:
				break;
			case 2:
			case 3:
				// For types 2 and 3 the message text is itself JSON; if it cannot be parsed, the
				// URL stays unset but the message is still returned.
				try {
					JSONObject audioObj = new JSONObject(message.msg);
					message.msg_extradata = audioObj.getString("url");
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 4:
				try {
					JSONObject vobj = new JSONObject(message.msg);
					// sec is read as a string and parsed, defaulting to "0"; playingsecond starts
					// equal to the full length.
					message.second = Integer.valueOf(vobj.optString("sec", "0"));
					message.playingsecond = message.second;
					message.msg_extradata = vobj.getString("url");
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 5:
				break;
			case 6:
				break;
			// Type 7 falls through to 8, which ends the switch.
			case 7:
				message.msg_state = 0;
			case 8:
				break;
			}
			message.msg_state = 0;

			// optJSONObject returns null when the current user's number is not a key, and the next
			// line's NullPointerException is caught by the outer catch.
			JSONObject userData = otherUIdInfo.optJSONObject(""
					+ UserConfig.getInstance().UNO);
			message.udata.user_sex = userData.getString("user_sex");
			message.udata.user_nickname = userData.getString("user_nickname");
			message.udata.vip_level = userData.getInt("vip_level");
			// Age is read only when it is present and not an empty string, so a blank age leaves
			// the default instead of failing the parse.
			if (!userData.isNull("user_age")
					&& userData.getString("user_age").length() > 0)
				message.udata.user_age = userData.getInt("user_age");
			message.udata.user_job = "";
			message.udata.address = userData.isNull("user_city") ? ""
					: userData.getString("user_city");
			message.udata.photo = userData.getString("user_photo");
			message.udata.isOpen = 1;
			message.udata.block_data = Integer.valueOf(userData
					.getString("block_data"));
			try {
				message.extra_info = msg.getString("msg");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			JSONObject pp = otherUIdInfo.optJSONObject(message.friend_id);
			RareFunction.debug("IMV3", "Uno:" + message.friend_id + " pp:" + pp);
			// friend_id defaults to "0", so a missing otherUId gives profile number 0, and the
			// parse then fails unless "0" is a key in otherUIdInfo.
			Profile friendProfile = new Profile(
					Integer.parseInt(message.friend_id));
			friendProfile.nickname = pp.getString("user_nickname");
			friendProfile.gender = pp.getString("user_sex");
			friendProfile.vip = pp.getInt("vip_level");
			if (!pp.isNull("user_age") && pp.getString("user_age").length() > 0)
				friendProfile.age = pp.getInt("user_age");
			friendProfile.job = "";
			friendProfile.address = pp.isNull("user_city") ? "" : pp
					.getString("user_city");
			friendProfile.img = pp.getString("user_photo");
			friendProfile.authTAG = pp.optInt("authTAG", 0);
			message.friendProfile = friendProfile;

			return message;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same flow as MessagePauser, but the id comes from "detailUId", the shown text from
	 * "roomMsg", and the media JSON and extra_info from "detailMsg".
	 */
	public static IMV2_MessageInfo MessagePauserFromHeart(String lastmsg,
			JSONObject otherUIdInfo) {
		try {
			JSONObject msg = new JSONObject(lastmsg);
			String ts = msg.optString("ts", "0");
			IMV2_MessageInfo message = new IMV2_MessageInfo(
					Long.valueOf(ts));
			int self = msg.optInt("self");
			message.ts = Long.valueOf(ts);
			message.owner = "0";
			message.udata.user_no = message.friend_id = msg
					.optString("otherUId", "0");
			message.sender = self == 0 ? message.friend_id
					: ("" + UserConfig.getInstance().UNO);
			message.msg_id = msg.getString("detailUId");
			int type = msg.getInt("type");
			message.msg_type = AndyTypeToOld(type);
			message.msg = msg.getString("roomMsg");
			switch (type) {
			case 1:
				break;
			case 2:
			case 3:
				try {
					JSONObject audioObj = new JSONObject(msg
							.getString("detailMsg"));
					message.msg_extradata = audioObj.getString("url");
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 4:
				try {
					JSONObject vobj = new JSONObject(msg
							.getString("detailMsg"));
					message.second = Integer.valueOf(vobj.optString("sec", "0"));
					message.playingsecond = message.second;
					message.msg_extradata = vobj.getString("url");
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 5:
				break;
			case 6:
				break;
			case 7:
				message.msg_state = 0;
			case 8:
				break;
			}
			message.msg_state = 0;

			JSONObject userData = otherUIdInfo.optJSONObject(""
					+ UserConfig.getInstance().UNO);
			message.udata.user_sex = userData.getString("user_sex");
			message.udata.user_nickname = userData.getString("user_nickname");
			message.udata.vip_level = userData.getInt("vip_level");
			// Unlike MessagePauser, age is read without the empty check, so a blank or missing age
			// fails the whole message.
			message.udata.user_age = userData.getInt("user_age");
			message.udata.user_job = "";
			message.udata.address = userData.isNull("user_city") ? ""
					: userData.getString("user_city");
			message.udata.photo = userData.getString("user_photo");
			message.udata.isOpen = 1;
			message.udata.block_data = Integer.valueOf(userData
					.getString("block_data"));
			try {
				message.extra_info = msg.getString("detailMsg");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			JSONObject pp = otherUIdInfo.optJSONObject(message.friend_id);
			Profile friendProfile = new Profile(
					Integer.parseInt(message.friend_id));
			friendProfile.nickname = pp.getString("user_nickname");
			friendProfile.gender = pp.getString("user_sex");
			friendProfile.vip = pp.getInt("vip_level");
			friendProfile.age = pp.getInt("user_age");
			friendProfile.job = "";
			friendProfile.address = pp.isNull("user_city") ? "" : pp
					.getString("user_city");
			friendProfile.img = pp.getString("user_photo");
			friendProfile.authTAG = pp.optInt("authTAG", 0);
			message.friendProfile = friendProfile;

			return message;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Expects an object with a "ppl" map from user number to profile and a "data" array of chat
	 * rows. A missing map or array gives an empty list.
	 */
	public static ArrayList<IMV2_UserList> ChatListPauser(
			JSONObject otherUIdInfo) {

		try {
			ArrayList<IMV2_UserList> list = new ArrayList<IMV2_UserList>();
			JSONObject info = otherUIdInfo.getJSONObject("ppl");
			JSONArray dataInfo = otherUIdInfo.getJSONArray("data");

			for (int i = 0; i < dataInfo.length(); i++) {
				// Each row is parsed on its own, so a row with no matching "ppl" entry or a
				// non-numeric otherUId is skipped.
				try {
					JSONObject itemJson = dataInfo.getJSONObject(i);
					IMV2_UserList list_item = new IMV2_UserList();
					list_item.fid = itemJson.getString("otherUId");
					list_item.unread_count = itemJson.optInt("unread", 0);
					// A favorite flag of 1 becomes status 16; any other value becomes 0.
					list_item.status = itemJson.optInt("favorite", 0) == 1 ? 16
							: 0;
					list_item.msg_type = AndyTypeToOld(itemJson
							.optInt("type", 1));
					list_item.msg = itemJson.optString("msg", "");
					list_item.msg_state = itemJson.optInt("msg_state", 0);
					// ts is read as a string so that both quoted and bare numbers work; an
					// unparsable value drops the row.
					list_item.ts = Long.valueOf(itemJson.optString("ts", "0"));
					list_item.close_by_user = itemJson
							.optInt("CloseByUser", 0);
					list_item.isOpen = itemJson.optInt("isOpen", 0);
					JSONObject pp = info.getJSONObject(list_item.fid);
					list_item.friendProfile = new Profile(list_item.fid);
					list_item.friendProfile.uno = Integer
							.valueOf(list_item.fid);
					list_item.friendProfile.nickname = pp
							.optString("user_nickname");
					list_item.friendProfile.img = pp.optString("user_photo");
					list_item.friendProfile.address = pp.optString("user_city");
					// block_data is read as text and parsed, defaulting to "0".
					list_item.friendProfile.is_black = Integer.valueOf(pp
							.optString("block_data", "0"));
					list_item.friendProfile.age = pp.optInt("user_age", 0);
					list_item.friendProfile.gender = pp.optString("user_sex");
					list_item.friendProfile.vip = pp.optInt("vip_level", 0);
					list_item.friendProfile.authTAG = pp.optInt("authTAG", 0);
					list_item.friendProfile.isOnline = pp.optInt("is_online",
							0) == 1;
					list_item.authTAG = pp.optInt("authTAG", 0);

					list.add(list_item);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}

			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return new ArrayList<IMV2_UserList>();
	}

	/**
	 * Converts the message type codes from the server to the codes kept in the models, for example
	 * 3 becomes 4 and 4 becomes 32; 1, 2 and 8 are unchanged.
	 */
	public static int AndyTypeToOld(int andy) {
		switch (andy) {
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 4;
		case 4:
			return 32;
		case 5:
			return 64;
		case 6:
			return 16;
		case 7:
			return 256;
		case 8:
			return 8;
		}
		// Codes outside 1 to 8 are passed through as they are.
		return andy;
	}

}
