-- Stands in for the chat server's circles (the agent app's group chats, rooms of gc.chatapp.example): a member
-- of a circle takes part without entering its room. Loaded on the rooms' component (src/test/java/com/quavanor/
-- app/chat/XmppServer.java), it takes each groupchat message sent to a room: the back end (the server stand-in,
-- option circles_url) keeps it, as the room delivers it (from room/sender), and answers the circle's members,
-- each of whose connected resources gets it (the sender's too, as a room sends its own message back). A sender
-- that is not a member gets the message back as an error.
local http = require "net.http";
local json = require "util.json";
local st = require "util.stanza";
local jid_split = require "util.jid".split;

local circles_url = module:get_option_string("circles_url");

module:hook("message/bare", function (event)
	local origin, stanza = event.origin, event.stanza;
	if stanza.attr.type ~= "groupchat" then
		return;
	end
	local room = jid_split(stanza.attr.to);
	local sender, host = jid_split(stanza.attr.from);
	if not circles_url or not sender then
		origin.send(st.error_reply(stanza, "cancel", "service-unavailable"));
		return true;
	end
	local delivered = st.clone(stanza);
	delivered.attr.from = stanza.attr.to .. "/" .. sender;
	delivered.attr.to = nil;
	http.request(circles_url .. "/stand-in/circles/" .. room .. "/messages?from=" .. sender,
		{ body = tostring(delivered) }, function (body, code)
		local answer = code == 200 and json.decode(body);
		if not answer then
			origin.send(st.error_reply(stanza, "cancel", "not-acceptable", "not a member of this circle"));
			return;
		end
		for _, member in ipairs(answer.members) do
			local user = prosody.bare_sessions[member .. "@" .. host];
			for resource in pairs(user and user.sessions or {}) do
				local copy = st.clone(delivered);
				copy.attr.to = member .. "@" .. host .. "/" .. resource;
				module:send(copy);
			end
		end
	end);
	return true;
end, 10);
